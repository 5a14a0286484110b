/*
 * Exposes CompletableFuture completion as set, setException and setCancelled. Each returns true
 * only for the call that completes the future, and later calls have no effect.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

// The completing side and the future it completes, in one object.
public final class Completer extends CompletableFuture<Object> implements FutureResult {
    public final boolean set(Object value) {
        return complete(value);
    }

    public final boolean setException(Throwable t) {
        return completeExceptionally(t);
    }

    public final boolean setCancelled() {
        // CompletableFuture ignores the interrupt flag; the future completes with a
        // CancellationException.
        return cancel(false);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // The listener runs on the executor after success, failure or cancellation alike, and it
        // is not given the outcome.
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }
}
