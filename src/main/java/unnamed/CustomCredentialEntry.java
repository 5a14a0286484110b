/*
 * Mutable custom credential made of a type string and the Bundle of its data.
 */
package unnamed;

import android.os.Bundle;

public final class CustomCredentialEntry {
    public String type;
    public Bundle data;
}
