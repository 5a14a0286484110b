/*
 * Holds a passkey request JSON string and a supported flag; parcels are read by the shared
 * MultiTypeParcelCreator with kind 20.
 */
package unnamed;

import android.os.Parcelable;

public final class PasskeyJsonOptions {
    public static final Parcelable.Creator<PasskeyJsonOptions> CREATOR = new MultiTypeParcelCreator(20);

    public final String requestJson;
    public final boolean supported;

    public PasskeyJsonOptions(String requestJson, boolean supported) {
        this.requestJson = requestJson;
        this.supported = supported;
    }
}
