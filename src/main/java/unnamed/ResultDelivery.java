/*
 * Passes an AuthError straight to the listener's onResult, with no wrapping.
 */
package unnamed;

public final class ResultDelivery {
    public static void deliverError(AuthResultListener listener, AuthError error) {
        listener.onResult(error);
    }
}
