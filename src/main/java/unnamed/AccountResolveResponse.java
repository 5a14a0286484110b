/*
 * Immutable reply to an account resolution: an account accessor binder, a ConnectionOutcome, two
 * flags (save the default account, and came from cross-client auth) and a version code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcelable;

public final class AccountResolveResponse {
    /**
     * Same shared creator class as AccountResolveRequest, constructed with 10.
     */
    public static final Parcelable.Creator<AccountResolveResponse> CREATOR = new MultiTypeParcelCreator(10);

    public final int versionCode;
    public final IBinder accountAccessor;
    public final ConnectionOutcome outcome;
    public final boolean saveDefaultAccount;
    public final boolean fromCrossClientAuth;

    public AccountResolveResponse(int versionCode, IBinder accountAccessor, ConnectionOutcome outcome,
            boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.outcome = outcome;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }
}
