/*
 * Base for ways of reading a package's signatures from PackageManager, each tagged with an integer
 * mode fixed at construction.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public abstract class SignatureSource {
    public final int mode;

    public SignatureSource(int mode) {
        this.mode = mode;
    }

    public abstract Signature[] fetchSignatures(PackageManager pm, String packageName)
            throws PackageManager.NameNotFoundException;
}
