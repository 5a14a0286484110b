/*
 * Immutable holder that pairs a sign-in error code with a message and an untyped details object.
 */
package unnamed;

public final class SignInFailure {
    public final SignInErrorCode type;
    public final String message;
    public final Object details;

    public SignInFailure(SignInErrorCode type, String message, Object details) {
        this.type = type;
        this.message = message;
        this.details = details;
    }
}
