/*
 * Holds a supported flag, a challenge byte array and an rpId; the array is stored as passed, and
 * parcels are read by MultiTypeParcelCreator kind 21.
 */
package unnamed;

import android.os.Parcelable;

public final class PasskeyOptions {
    public static final Parcelable.Creator<PasskeyOptions> CREATOR = new MultiTypeParcelCreator(21);

    public final boolean supported;
    public final byte[] challenge;
    public final String rpId;

    public PasskeyOptions(boolean supported, byte[] challenge, String rpId) {
        this.supported = supported;
        this.challenge = challenge;
        this.rpId = rpId;
    }
}
