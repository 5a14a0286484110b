/*
 * Credential request exception whose type is the platform's user-cancelled type string.
 */
package unnamed;

import android.credentials.GetCredentialException;

public final class CancelledFailure extends CredentialRequestException {
    public CancelledFailure(CharSequence message) {
        super(GetCredentialException.TYPE_USER_CANCELED, message);
    }
}
