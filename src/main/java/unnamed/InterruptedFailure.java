/*
 * Credential request failure typed as the platform's interrupted error, carrying the given
 * message.
 */
package unnamed;

import android.credentials.GetCredentialException;

public final class InterruptedFailure extends CredentialRequestException {
    public InterruptedFailure(CharSequence message) {
        super(GetCredentialException.TYPE_INTERRUPTED, message);
    }
}
