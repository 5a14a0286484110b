/*
 * Gathers every option for starting a sign-in: password, ID token, passkey and passkey-JSON
 * options, a session id, auto-select and prefer-immediately-available flags, and a theme int. Each
 * field is final and set once by the constructor, in parameter order; nested option objects are
 * stored by reference.
 */
package unnamed;

public final class SignInBeginRequest {
    public final PasswordOptions passwordOptions;
    public final IdTokenOptions idTokenOptions;
    public final String sessionId;
    public final boolean autoSelect;
    public final int theme;
    public final PasskeyOptions passkeyOptions;
    public final PasskeyJsonOptions passkeyJsonOptions;
    public final boolean preferImmediatelyAvailable;

    public SignInBeginRequest(PasswordOptions passwordOptions, IdTokenOptions idTokenOptions,
            String sessionId, boolean autoSelect, int theme, PasskeyOptions passkeyOptions,
            PasskeyJsonOptions passkeyJsonOptions, boolean preferImmediatelyAvailable) {
        this.passwordOptions = passwordOptions;
        this.idTokenOptions = idTokenOptions;
        this.sessionId = sessionId;
        this.autoSelect = autoSelect;
        this.theme = theme;
        this.passkeyOptions = passkeyOptions;
        this.passkeyJsonOptions = passkeyJsonOptions;
        this.preferImmediatelyAvailable = preferImmediatelyAvailable;
    }
}
