/*
 * Immutable sign-in request that wraps an AccountResolveRequest and carries its own version code
 * beside the wrapped request's.
 */
package unnamed;

public final class AccountSignInRequest {
    public final int versionCode;
    public final AccountResolveRequest request;

    public AccountSignInRequest(int versionCode, AccountResolveRequest request) {
        this.versionCode = versionCode;
        this.request = request;
    }
}
