/*
 * An unchecked exception, built either empty or with a message and a cause.
 */
package unnamed;

public final class HandlerFailureException extends RuntimeException {
    public HandlerFailureException() {
    }

    public HandlerFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
