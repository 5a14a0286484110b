/*
 * Exposes only its Parcelable CREATOR, a ParcelCreator instance.
 */
package unnamed;

import android.os.Parcelable;

public final class FeatureItem {
    public static final Parcelable.Creator<FeatureItem> CREATOR = new ParcelCreator(24);
}
