/*
 * Mutable holder for one credential, kept untyped.
 */
package unnamed;

public final class CredentialResponse {
    public Object credential;
}
