/*
 * One shared instance encodes any value to UTF-8 JSON text through JSONObject.wrap and decodes a
 * buffer by parsing its remaining bytes; null passes through both ways.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

// The JSON message codec: UTF-8 JSON text, decoded to JSONObject, JSONArray or a primitive.
public final class JsonCodecHolder implements PayloadCodec {
    public static final JsonCodecHolder INSTANCE = new JsonCodecHolder();

    @Override
    public final ByteBuffer encode(Object message) {
        if (message == null) {
            return null;
        }
        Object wrapped = JSONObject.wrap(message);
        // A wrapped String is quoted so it becomes a JSON string literal, e.g. hi encodes as "hi"
        // with quotes; other values use their toString.
        String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public final Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Reading consumes the buffer: its position ends at the limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            // Malformed text surfaces as IllegalArgumentException, not JSONException.
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
