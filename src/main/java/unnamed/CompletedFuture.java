/*
 * FutureResult that is already complete, so addListener hands the listener straight to the
 * executor; NULL is the shared instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CompletedFuture implements FutureResult {
    public static final CompletedFuture NULL = new CompletedFuture();

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
