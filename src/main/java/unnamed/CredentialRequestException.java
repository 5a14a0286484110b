/*
 * Checked base for credential request failures that keeps a type string; a null message stays null
 * instead of becoming the text "null".
 */
package unnamed;

public abstract class CredentialRequestException extends Exception {
    public final String type;

    public CredentialRequestException(String type, CharSequence errorMessage) {
        super(errorMessage == null ? null : errorMessage.toString());
        this.type = type;
    }
}
