/*
 * Reads a Parcelable of a given class from a Bundle on any API level, returning null when the key
 * is missing or holds another type.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

public final class BundleReader {
    public static <T> T parcelable(Bundle bundle, String key, Class<T> type) {
        // API 33 added the class-checked overload. Older releases read the value untyped, and the
        // isInstance test below filters out a wrong type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getParcelable(key, type);
        }
        Object value = bundle.getParcelable(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
