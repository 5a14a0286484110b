/*
 * Empty marker interface; no operations are declared on it.
 */
package unnamed;

public interface CredentialClient {
}
