/*
 * A credential request failure that always carries the platform's no-credential type with the
 * given message.
 */
package unnamed;

import android.credentials.GetCredentialException;

public final class NoCredentialFailure extends CredentialRequestException {
    public NoCredentialFailure(CharSequence message) {
        super(GetCredentialException.TYPE_NO_CREDENTIAL, message);
    }
}
