/*
 * Creates a Completer and hands it to the resolver to finish. An exception thrown by the resolver
 * fails the Completer, and the resolver's return value is ignored.
 */
package unnamed;

public final class CallbackFutures {
    public static Completer create(CompleterResolver resolver) {
        Completer completer = new Completer();
        try {
            resolver.execute(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer;
    }
}
