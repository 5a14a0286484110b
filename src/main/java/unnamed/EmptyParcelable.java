/*
 * Parcelable with no fields: writeToParcel opens an object header and closes it at once, so an
 * empty object is written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelCreator(23);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        ParcelWriter.finishObject(ParcelWriter.beginObject(20293, parcel), parcel);
    }
}
