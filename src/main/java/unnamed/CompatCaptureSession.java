/*
 * CameraCaptureSession that keeps only an open or closed flag. Every prepare, teardown, capture,
 * repeat, stop and abort call checks the flag and throws IllegalStateException once close has run;
 * otherwise it does nothing. Capture calls return 0 as their sequence id, and the device, input
 * surface and reprocessing queries report null or false whatever the state.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

// A session with no device behind it: requests are accepted until close, then refused.
public final class CompatCaptureSession extends CameraCaptureSession {
    /**
     * Volatile, so a close on one thread is seen by calls on others without locking; once set, it
     * is never reset.
     */
    private volatile boolean closed;

    /**
     * Throws once the session is closed; otherwise returns 0, which the capture methods pass back
     * as their sequence id.
     */
    private int checkOpen() {
        if (closed) {
            throw new IllegalStateException("Session has been closed");
        }
        return 0;
    }

    @Override
    public final CameraDevice getDevice() {
        return null;
    }

    @Override
    public final void prepare(Surface surface) {
        checkOpen();
    }

    @Override
    public final void prepare(int maxCount, Surface surface) {
        checkOpen();
    }

    @Override
    public final void tearDown(Surface surface) {
        checkOpen();
    }

    @Override
    public final void finalizeOutputConfigurations(List<OutputConfiguration> configs) {
        checkOpen();
    }

    @Override
    public final int capture(CaptureRequest request, CaptureCallback listener, Handler handler) {
        return checkOpen();
    }

    @Override
    public final int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        return checkOpen();
    }

    @Override
    public final int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
        return checkOpen();
    }

    @Override
    public final int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        return checkOpen();
    }

    @Override
    public final void stopRepeating() {
        checkOpen();
    }

    @Override
    public final void abortCaptures() {
        checkOpen();
    }

    @Override
    public final boolean isReprocessable() {
        return false;
    }

    @Override
    public final Surface getInputSurface() {
        return null;
    }

    /**
     * Calling it again changes nothing, and no other resource is released here.
     */
    @Override
    public final void close() {
        closed = true;
    }
}
