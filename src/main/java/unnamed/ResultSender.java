/*
 * Forwards a result unchanged to a SignInCallback's accept, on the caller's thread.
 */
package unnamed;

public final class ResultSender {
    private ResultSender() {
    }

    public static void send(SignInCallback callback, Object result) {
        callback.accept(result);
    }
}
