package unnamed;

/**
 * Sends one orientation's name to whatever callback the tracker holds when the task runs.
 */
public final class OrientationTask implements Runnable {
    public final OrientationTracker tracker;
    public final DeviceOrientation orientation;
    public final int kind;

    public OrientationTask(OrientationTracker tracker, DeviceOrientation orientation, int kind) {
        this.tracker = tracker;
        this.orientation = orientation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // kind 0: the sink is read when the task runs, so a cancel in between delivers nothing.
        OrientationSink sink = this.tracker.orientationCallback;
        // With no callback set, the orientation is dropped rather than kept for later.
        if (sink != null) {
            sink.success(this.orientation.name());
        }
    }
}
