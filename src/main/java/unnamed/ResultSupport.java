/*
 * Gives the cause of a FailedState result, or null for any other object, null included.
 */
package unnamed;

public final class ResultSupport {
    private ResultSupport() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof FailedState ? ((FailedState) result).cause : null;
    }
}
