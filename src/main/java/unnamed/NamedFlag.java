/*
 * A named boolean whose parcels are read by the shared MultiTypeParcelCreator built with kind 16.
 */
package unnamed;

import android.os.Parcelable;

public final class NamedFlag {
    public static final Parcelable.Creator<NamedFlag> CREATOR = new MultiTypeParcelCreator(16);

    public final String name;
    public final boolean value;

    public NamedFlag(String name, boolean value) {
        this.name = name;
        this.value = value;
    }
}
