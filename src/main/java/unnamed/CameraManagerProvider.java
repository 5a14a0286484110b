/*
 * Looks up the camera2 CameraManager system service from the stored context on each call to get,
 * and returns it typed as Object.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public final class CameraManagerProvider {
    private final Context context;

    public CameraManagerProvider(Context context) {
        this.context = context;
    }

    public final Object get() {
        return context.getSystemService(CameraManager.class);
    }
}
