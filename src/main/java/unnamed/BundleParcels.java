/*
 * Reads the profile picture Uri from a Google ID credential Bundle; the result is null when the
 * key is absent.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class BundleParcels {
    private BundleParcels() {
    }

    public static Uri readProfilePictureUri(Bundle data) {
        return data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }
}
