/*
 * Follows the activity's display rotation and reports it. updateRotation hands the raw rotation to
 * rotationCallback and converts it to a DeviceOrientation. It posts an OrientationTask on the
 * main-thread handler only when that orientation differs from the last one seen. onListen and
 * onCancel set and clear the sink. stop disables the rotation listener, unregisters the display
 * listener, drops any queued updateRunnable and clears rotationCallback.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public final class OrientationTracker implements StreamListener {
    public final HostActivity activity;
    public final Handler handler;
    public final IndexedRunnable updateRunnable;
    public RotationCallback rotationCallback;
    public RotationEventListener rotationEventListener;
    public final DisplayChangeListener displayListener;
    public OrientationSink orientationCallback;
    public int lastOrientation;
    /**
     * Starts null, so the first updateRotation call always posts a task, even for PORTRAIT_UP.
     */
    public DeviceOrientation lastRotation;

    public OrientationTracker(HostActivity activity) {
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());
        this.updateRunnable = new IndexedRunnable(11, this);
        this.lastOrientation = -1;
        this.displayListener = new DisplayChangeListener(0, this);
    }

    @Override
    public final void onListen(OrientationSink callback) {
        this.orientationCallback = callback;
    }

    public final void updateRotation() {
        RotationCallback rotationCallback = this.rotationCallback;
        if (rotationCallback != null)
            rotationCallback.onRotationChanged(this.getDisplay().getRotation());

        DeviceOrientation rotation = this.computeRotation();
        // Repeated calls with an unchanged orientation post nothing.
        if (rotation != this.lastRotation) {
            this.lastRotation = rotation;
            OrientationTask runnable = new OrientationTask(this, rotation, 0);
            this.handler.post(runnable);
        }
    }

    public final Display getDisplay() {
        // Activity.getDisplay is used only from API 30 (R); older versions, or a null display,
        // fall back to the window manager's default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display = this.activity.getDisplay();
            if (display != null) {
                return display;
            }
        }
        Object systemService = this.activity.getSystemService("window");
        systemService.getClass();
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        defaultDisplay.getClass();
        return defaultDisplay;
    }

    public final DeviceOrientation computeRotation() {
        switch (this.getDisplay().getRotation()) {
            case Surface.ROTATION_0:
                return DeviceOrientation.PORTRAIT_UP;
            case Surface.ROTATION_90:
                return DeviceOrientation.LANDSCAPE_LEFT;
            case Surface.ROTATION_180:
                return DeviceOrientation.PORTRAIT_DOWN;
            case Surface.ROTATION_270:
                return DeviceOrientation.LANDSCAPE_RIGHT;
            // Any value outside the four Surface constants is treated like ROTATION_0, as
            // PORTRAIT_UP.
            default:
                return DeviceOrientation.PORTRAIT_UP;
        }
    }

    public final void stop() {
        RotationEventListener eventListener = this.rotationEventListener;
        if (eventListener != null) {
            eventListener.disable();
        }
        Object service = this.activity.getSystemService("display");
        service.getClass();
        ((DisplayManager) service).unregisterDisplayListener(this.displayListener);
        // Drops a still-pending updateRunnable so no queued update runs after stop.
        this.handler.removeCallbacks(this.updateRunnable);
        this.rotationCallback = null;
    }

    @Override
    public final void onCancel() {
        this.orientationCallback = null;
    }
}
