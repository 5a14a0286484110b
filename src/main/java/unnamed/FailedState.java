/*
 * Pairs a failure's Throwable with a handled flag; both are fixed at construction.
 */
package unnamed;

public final class FailedState {
    public final boolean handled;
    public final Throwable cause;

    public FailedState(boolean handled, Throwable cause) {
        this.handled = handled;
        this.cause = cause;
    }
}
