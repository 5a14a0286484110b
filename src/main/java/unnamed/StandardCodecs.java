/*
 * Serializes method calls, replies and nested values to and from byte buffers. Encoding appends to
 * a growing ByteArrayOutputStream through the recursive writeValue, which puts a one-byte type tag
 * before each value. Decoding walks a ByteBuffer with readValue in the same order, after forcing
 * little-endian order on it. Strings, byte arrays, lists and maps carry sizes in the
 * variable-length writeSize/readSize form. The class has no fields, so one shared instance carries
 * no state between calls.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The standard method codec: type-tagged binary values, little-endian. A call is the method
// name then the arguments; success is 0 then the result; error is 1, code, message, details.
public final class StandardCodecs implements MethodCodec {
    /**
     * Shared instance. With no fields, sharing it passes nothing between calls.
     */
    public static final StandardCodecs METHOD_CODEC = new StandardCodecs();

    @Override
    public final ByteBuffer encodeMethodCall(MethodCallRecord call) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, call.method);
        writeValue(out, call.arguments);
        // The wrapped buffer keeps the default big-endian order, but its bytes are already
        // little-endian, so readers must set the order as decodeMethodCall does.
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public final MethodCallRecord decodeMethodCall(ByteBuffer message) {
        // Must come before any read, because wrapped buffers default to big-endian. This also
        // changes the order of the caller's buffer.
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = readValue(message);
        Object arguments = readValue(message);
        // Rejects a non-string name or trailing bytes. For example, a valid call followed by one
        // extra byte fails here instead of being ignored.
        if (!(method instanceof String) || message.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new MethodCallRecord(method, arguments);
    }

    @Override
    public final ByteBuffer encodeSuccessEnvelope(Object result) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Leading 0 marks success, which decodeEnvelope checks first.
        out.write(0);
        writeValue(out, result);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public final ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Leading 1 marks an error. decodeEnvelope treats any non-zero first byte as an error.
        out.write(1);
        writeValue(out, code);
        writeValue(out, message);
        writeValue(out, details);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public final Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        if (envelope.get() == 0) {
            return readValue(envelope);
        }
        // Java evaluates concatenation left to right, so the code is read before the message. The
        // details are left unread in the buffer.
        throw new IllegalStateException(readValue(envelope) + ": " + readValue(envelope));
    }

    private static void writeValue(ByteArrayOutputStream out, Object value) {
        // null is the tag byte 0 alone, with no payload.
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            // Booleans carry no payload: true is tag 1, false is tag 2.
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            // Short and Byte widen to a 4-byte int, so they decode as Integer. For example,
            // (short) 5 comes back as Integer 5.
            out.write(3);
            writeBytes(out, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(((Number) value).intValue()));
        } else if (value instanceof Long) {
            // A Long always takes 8 bytes, even for small values.
            out.write(4);
            writeBytes(out, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong((Long) value));
        } else if (value instanceof Double || value instanceof Float) {
            // A Float is widened to double here, so it decodes as Double.
            out.write(6);
            // Doubles start on a multiple of 8.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            writeBytes(out, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(((Number) value).doubleValue()));
        } else if (value instanceof String) {
            out.write(7);
            // The size is the UTF-8 byte count, not the char count: "é" is one char but two bytes.
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof byte[]) {
            out.write(8);
            writeSize(out, ((byte[]) value).length);
            out.write((byte[]) value, 0, ((byte[]) value).length);
        } else if (value instanceof List) {
            out.write(12);
            // The size comes first, then each item is written recursively in iteration order.
            writeSize(out, ((List<?>) value).size());
            for (Object item : (List<?>) value) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.write(13);
            writeSize(out, ((Map<?, ?>) value).size());
            // Entries go out in the map's iteration order. readValue rebuilds them into a HashMap,
            // so decoding keeps no order.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            // Any other type, such as Character or a Set, is refused instead of encoded.
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, ByteBuffer filled) {
        // Callers pass freshly filled buffers of exact width, so capacity equals the bytes
        // written.
        out.write(filled.array(), 0, filled.capacity());
    }

    private static void writeSize(ByteArrayOutputStream out, int size) {
        // Sizes 0 to 253 fit in one byte, and 254 and 255 are escape markers. For example, 300
        // becomes 254 then 2C 01, and 70000 becomes 255 then four bytes.
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            // The 0xffff bound keeps the char cast lossless.
            writeBytes(out, ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putChar((char) size));
        } else {
            out.write(255);
            writeBytes(out, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(size));
        }
    }

    private static int readSize(ByteBuffer in) {
        // Masking maps the signed byte to 0 to 255, so markers 254 and 255 compare correctly.
        int size = in.get() & 0xff;
        // getChar yields an unsigned 0 to 65535, which matches the two-byte form.
        return size < 254 ? size : size == 254 ? in.getChar() : in.getInt();
    }

    private static Object readValue(ByteBuffer in) {
        // An empty or exhausted buffer fails here. A payload cut short fails inside the get calls
        // with BufferUnderflowException instead.
        if (!in.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        // get() returns a signed byte, so bytes 128 to 255 arrive negative and fall to default.
        int type = in.get();
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
                // Skips the writer's zero padding so the double is read from the same 8-aligned
                // index.
                while (in.position() % 8 != 0) {
                    in.get();
                }
                return in.getDouble();
            case 7:
            // Strings and byte arrays share the size-prefixed layout and differ only in what is
            // returned.
            case 8: {
                byte[] bytes = new byte[readSize(in)];
                in.get(bytes);
                return type == 7 ? new String(bytes, StandardCharsets.UTF_8) : bytes;
            }
            case 12: {
                int size = readSize(in);
                // Always decodes to an ArrayList, whatever List type was written.
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(in));
                }
                return list;
            }
            case 13: {
                int size = readSize(in);
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    // The key is read before the value, by left-to-right argument evaluation. A
                    // repeated key keeps the last value.
                    map.put(readValue(in), readValue(in));
                }
                return map;
            }
            default:
                // Tag 5, tags 9 to 11 and tags above 13 are never written by writeValue and are
                // rejected.
                throw new IllegalArgumentException("Message corrupted");
        }
    }
}
