/*
 * A single supported flag, read from parcels by MultiTypeParcelCreator with kind 22.
 */
package unnamed;

import android.os.Parcelable;

public final class PasswordOptions {
    public static final Parcelable.Creator<PasswordOptions> CREATOR = new MultiTypeParcelCreator(22);

    public final boolean supported;

    public PasswordOptions(boolean supported) {
        this.supported = supported;
    }
}
