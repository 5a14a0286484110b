/*
 * A runtime parse error whose message ends with the parcel's position and size, e.g. " Parcel:
 * pos=12 size=40".
 */
package unnamed;

import android.os.Parcel;

public final class ParcelParseException extends RuntimeException {
    public ParcelParseException(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
