/*
 * Error record for authorization: an AuthErrorCode, a message and an untyped details payload.
 */
package unnamed;

public final class AuthError {
    public final AuthErrorCode type;
    public final String message;
    public final Object details;

    public AuthError(AuthErrorCode type, String message, Object details) {
        this.type = type;
        this.message = message;
        this.details = details;
    }
}
