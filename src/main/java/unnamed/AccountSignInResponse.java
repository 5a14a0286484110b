/*
 * Immutable sign-in reply: a version code, a ConnectionOutcome, and the AccountResolveResponse,
 * which holds a second ConnectionOutcome of its own.
 */
package unnamed;

public final class AccountSignInResponse {
    public final int versionCode;
    public final ConnectionOutcome outcome;
    public final AccountResolveResponse response;

    public AccountSignInResponse(int versionCode, ConnectionOutcome outcome,
            AccountResolveResponse response) {
        this.versionCode = versionCode;
        this.outcome = outcome;
        this.response = response;
    }
}
