/*
 * Reads a package's signing signatures through the package manager using the `GET_SIGNATURES`
 * flag. The mode is passed to the base class.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureFetcher extends SignatureSource {

    @Override
    public final Signature[] fetchSignatures(PackageManager pm, String packageName)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package with that name is installed.
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public SignatureFetcher(int mode) {
        super(mode);
    }

}
