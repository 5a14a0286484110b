/*
 * Base for coroutine-like jobs with three states: it starts NEW or ACTIVE and can then move to
 * CANCELLED. cancelImpl switches to CANCELLED once, under the monitor, and then reports to the
 * subclass's onCancelled outside the lock.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CoroutineBase {
    private static final int NEW = 0;
    private static final int ACTIVE = 1;
    private static final int CANCELLED = 2;

    public final ExecutionContext context;
    private int state;

    protected CoroutineBase(ExecutionContext parentContext, boolean active) {
        this.context = parentContext;
        // Passing false starts the job in NEW; no code shown here moves it from NEW to ACTIVE.
        this.state = active ? ACTIVE : NEW;
    }

    public final synchronized boolean isCancelled() {
        return this.state == CANCELLED;
    }

    /**
     * For example, a subclass named Job yields "Job was cancelled".
     */
    protected String cancellationMessage() {
        return getClass().getSimpleName() + " was cancelled";
    }

    /**
     * A repeated call returns without calling onCancelled again. handled is true for a
     * CancellationException such as CancelledJobException, and false for other throwables or a
     * null cause.
     */
    protected final void cancelImpl(Throwable cause) {
        synchronized (this) {
            if (this.state == CANCELLED) {
                return;
            }
            this.state = CANCELLED;
        }
        onCancelled(cause instanceof CancellationException, cause);
    }

    public abstract void cancel(CancellationException cause);

    public abstract void cancelInternal(Throwable cause);

    protected abstract void onCancelled(boolean handled, Throwable cause);

    protected abstract void onCompleted(Object value);
}
