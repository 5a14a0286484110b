package unnamed;

import android.hardware.display.DisplayManager;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final int kind;
    public final Object target;

    public DisplayChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Added and removed displays are ignored; only changes reschedule the rotation read.
     */
    @Override
    public final void onDisplayAdded(int displayId) {
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // kind 0: one pending update at a time, so a burst of changes reads the rotation once.
        OrientationTracker tracker = (OrientationTracker) this.target;
        tracker.handler.removeCallbacks(tracker.updateRunnable);
        tracker.handler.post(tracker.updateRunnable);
    }
}
