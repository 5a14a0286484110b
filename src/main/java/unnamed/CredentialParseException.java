/*
 * Checked exception wrapping the cause of a failed credential parse; its message is taken from the
 * cause.
 */
package unnamed;

public final class CredentialParseException extends Exception {
    public CredentialParseException(Throwable cause) {
        super(cause);
    }
}
