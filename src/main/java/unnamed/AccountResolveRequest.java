/*
 * Immutable record of an account resolution request: an Android account, a session id and a Google
 * sign-in account hint, each kept exactly as passed, together with a version code.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountResolveRequest {
    /**
     * The creator is an instance of the shared MultiTypeParcelCreator class, built with 9;
     * AccountResolveResponse uses the same class with 10.
     */
    public static final Parcelable.Creator<AccountResolveRequest> CREATOR = new MultiTypeParcelCreator(9);

    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccountHint;

    public AccountResolveRequest(int versionCode, Account account, int sessionId,
            GoogleSignInAccount signInAccountHint) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccountHint = signInAccountHint;
    }
}
