/*
 * Holds a list of camera capture session state callbacks; the list is stored as passed, not
 * copied.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;

public final class CallbackList {
    public final List<CameraCaptureSession.StateCallback> callbacks;

    public CallbackList(List<CameraCaptureSession.StateCallback> callbacks) {
        this.callbacks = callbacks;
    }
}
