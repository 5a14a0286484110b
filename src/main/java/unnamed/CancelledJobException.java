/*
 * CancellationException that records which CoroutineBase was cancelled and, when one is given, the
 * underlying cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledJobException extends CancellationException {
    public final CoroutineBase job;

    public CancelledJobException(String message, Throwable cause, CoroutineBase job) {
        super(message);
        // CancellationException has no cause constructor, so the cause is attached with initCause;
        // a null cause leaves the cause unset.
        if (cause != null) {
            initCause(cause);
        }
        this.job = job;
    }
}
