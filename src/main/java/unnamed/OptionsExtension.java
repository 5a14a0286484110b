/*
 * An empty type read from parcels by ParcelCreator kind 26, which skips every field.
 */
package unnamed;

import android.os.Parcelable;

public final class OptionsExtension {
    public static final Parcelable.Creator<OptionsExtension> CREATOR = new ParcelCreator(26);
}
