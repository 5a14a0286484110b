/*
 * A Runnable that does one of two jobs chosen by kind, with first and second as its arguments:
 * kind 1 sends second as an event through a ChannelHandler's current emitter, and kind 26 adds
 * second to a SurfaceProcessorState's outputs.
 */
package unnamed;

import java.util.Map;

public final class PendingTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PendingTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // The emitter is read when the task runs, so an event posted before a cancel is dropped.
                EventEmitter emitter = (EventEmitter) ((ChannelHandler) first).value;
                if (emitter != null) {
                    emitter.success(second);
                }
                return;
            }
            case 26:
                ((SurfaceProcessorState) first).outputs.add((ClosableOutput) second);
                return;
            default:
                // Any other kind is accepted by the constructor and only fails here, when the task
                // runs.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
