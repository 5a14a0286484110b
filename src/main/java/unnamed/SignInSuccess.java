/*
 * Wraps the token data of a successful sign-in in one field.
 */
package unnamed;

public final class SignInSuccess {
    public final GoogleIdTokenData credential;

    public SignInSuccess(GoogleIdTokenData credential) {
        this.credential = credential;
    }
}
