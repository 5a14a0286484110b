/*
 * Credential request failure that carries a fixed unsupported-request type string and the given
 * message.
 */
package unnamed;

public final class UnsupportedFailure extends CredentialRequestException {
    public UnsupportedFailure(CharSequence message) {
        super("androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION", message);
    }
}
