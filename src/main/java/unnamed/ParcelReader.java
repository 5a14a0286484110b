/*
 * Callers start with validateHeader to learn where the block ends, loop reading one header int per
 * field and hand it to a typed reader or skipField, and finish with ensureAtEnd. Fixed-size
 * readers check the declared size against 4 or 8 before reading; variable-size readers use
 * Parcel's own read methods and then jump to the declared end, so the declared size, not the bytes
 * consumed, sets where the next field starts. Any mismatch throws ParcelParseException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

// Reads the field blocks ParcelWriter writes: a header int with the field id in the low 16 bits
// and the payload size in the high 16, or 0xFFFF there and the size in the next int.
public final class ParcelReader {
    private ParcelReader() {
    }

    public static int readSize(int header, Parcel p) {
        // A short header such as 0x00080002 gives size 8 through the unsigned shift; only an
        // all-ones high half, as in 0xFFFF0002, takes the size from the next int, which moves the
        // position.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : p.readInt();
    }

    public static int validateHeader(Parcel p) {
        int header = p.readInt();
        int size = readSize(header, p);
        // The size is read before the id is checked, so start is the first byte after the full
        // header even when the header is then rejected.
        int start = p.dataPosition();
        // The low 16 bits must be the object-header id 20293; any other id is rejected even with a
        // valid size.
        if ((char) header != 20293) {
            throw new ParcelParseException("Expected object header. Got 0x" + Integer.toHexString(header), p);
        }
        int end = start + size;
        // A negative size, e.g. start 8 and size -4 giving end 4, fails the first test; a block
        // running past the parcel's data fails the second.
        if (end < start || end > p.dataSize()) {
            throw new ParcelParseException("Size read is invalid start=" + start + " end=" + end, p);
        }
        return end;
    }

    public static void ensureAtEnd(int end, Parcel p) {
        // Stopping short of end and going past it both throw, so every field in the block must be
        // read or skipped.
        if (p.dataPosition() != end) {
            throw new ParcelParseException("Overread allowed size end=" + end, p);
        }
    }

    // The size comes first: reading a long header's size int moves the position.
    public static void skipField(int header, Parcel p) {
        // E.g. header 0x000C0003 moves the position 12 bytes past the header.
        p.setDataPosition(readSize(header, p) + p.dataPosition());
    }

    /**
     * Shared by the fixed-size readers; the size is consumed here, so the value read next starts
     * right after the header.
     */
    private static void checkSize(int header, Parcel p, int expected) {
        int size = readSize(header, p);
        if (size != expected) {
            throw new ParcelParseException("Expected size " + expected + " got " + size + " (0x"
                    + Integer.toHexString(size) + ")", p);
        }
    }

    public static int readInt(int header, Parcel p) {
        checkSize(header, p, 4);
        return p.readInt();
    }

    /**
     * Any nonzero int, not only 1, counts as true; the value still takes a full 4-byte slot.
     */
    public static boolean readBoolean(int header, Parcel p) {
        checkSize(header, p, 4);
        return p.readInt() != 0;
    }

    public static long readLong(int header, Parcel p) {
        checkSize(header, p, 8);
        return p.readLong();
    }

    // Variable-size fields: size 0 is an absent value; otherwise the cursor moves to the declared end.
    private static Object readVariable(int header, Parcel p, Parcelable.Creator<?> creator, int type) {
        int size = readSize(header, p);
        // pos is taken after the size, so pos + size is the payload end for both header forms.
        int pos = p.dataPosition();
        // Size 0 returns null without reading, leaving the position right after the header.
        if (size == 0) {
            return null;
        }
        Object value;
        switch (type) {
            case 0: value = p.readString(); break;
            case 1: value = p.createStringArrayList(); break;
            case 2: value = p.createStringArray(); break;
            case 3: value = p.createByteArray(); break;
            case 4: value = p.readBundle(); break;
            // Types 5 and 6 need a non-null creator; the public wrappers that pick them pass one
            // through.
            case 5: value = creator.createFromParcel(p); break;
            default: value = p.createTypedArrayList(creator);
        }
        // E.g. pos 20 and size 12 leave the position at 32, whatever the Parcel method consumed.
        p.setDataPosition(pos + size);
        return value;
    }

    public static String readString(int header, Parcel p) {
        return (String) readVariable(header, p, null, 0);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<String> readStringList(int header, Parcel p) {
        return (ArrayList<String>) readVariable(header, p, null, 1);
    }

    public static String[] readStringArray(int header, Parcel p) {
        return (String[]) readVariable(header, p, null, 2);
    }

    public static byte[] readByteArray(int header, Parcel p) {
        return (byte[]) readVariable(header, p, null, 3);
    }

    public static Bundle readBundle(int header, Parcel p) {
        return (Bundle) readVariable(header, p, null, 4);
    }

    @SuppressWarnings("unchecked")
    public static <T> T readParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        return (T) readVariable(header, p, creator, 5);
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> readTypedList(Parcel p, int header, Parcelable.Creator<T> creator) {
        return (ArrayList<T>) readVariable(header, p, creator, 6);
    }
}
