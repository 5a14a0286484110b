/*
 * Exposes only a parcel creator, of kind 25, for this type.
 */
package unnamed;

import android.os.Parcelable;

public final class KeyCredential {
    public static final Parcelable.Creator<KeyCredential> CREATOR = new ParcelCreator(25);
}
