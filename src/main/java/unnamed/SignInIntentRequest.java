/*
 * Immutable bundle of the values for one sign-in intent: client and domain strings, a session id
 * and nonce, a phone-number switch, a theme number and a list of named flags.
 */
package unnamed;

import java.util.List;

public final class SignInIntentRequest {
    public final String serverClientId;
    public final String hostedDomain;
    public final String sessionId;
    public final String nonce;
    public final boolean requestPhoneNumber;
    public final int theme;
    public final List<NamedFlag> flags;

    public SignInIntentRequest(String serverClientId, String hostedDomain, String sessionId, String nonce,
            boolean requestPhoneNumber, int theme, List<NamedFlag> flags) {
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.sessionId = sessionId;
        this.nonce = nonce;
        this.requestPhoneNumber = requestPhoneNumber;
        this.theme = theme;
        // The list is stored as passed, so later changes by the caller show through here.
        this.flags = flags;
    }
}
