/*
 * Receives the outcome of a credential request: an untyped response or an untyped failure.
 */
package unnamed;

public interface CredentialCallback {
    void onResult(Object response);

    void reportError(Object failure);
}
