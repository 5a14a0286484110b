/*
 * Shared processor state: an atomic released flag, a concurrent set of closable outputs, and an
 * executor. submit sends work to the executor. If released is already set, or the executor throws
 * RejectedExecutionException, onRejected runs on the calling thread instead.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SurfaceProcessorState {
    public final AtomicBoolean released = new AtomicBoolean();
    public final Set<ClosableOutput> outputs = ConcurrentHashMap.newKeySet();
    private final Executor executor;

    public SurfaceProcessorState(Executor executor) {
        this.executor = executor;
    }

    // Runs task on the processor executor, or onRejected once released or when the executor refuses.
    public final void submit(Runnable task, Runnable onRejected) {
        if (released.get()) {
            onRejected.run();
            return;
        }
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }
}
