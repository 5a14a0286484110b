/*
 * Writes the field headers ParcelReader reads; beginObject and finishObject bracket a block, and
 * finishObject patches the byte count into the slot just before beginObject's returned position.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    // Writes a header with an explicit size slot and returns the first payload position.
    public static int beginObject(int id, Parcel p) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void writeHeader(Parcel p, int id, int size) {
        // A size of exactly 0xFFFF also takes the long form, since shifted into the high half it
        // would read as the long-form marker.
        if (size >= 0xFFFF) {
            p.writeInt(0xFFFF0000 | id);
            p.writeInt(size);
        } else {
            p.writeInt((size << 16) | id);
        }
    }

    public static void finishObject(int start, Parcel p) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }
}
