/*
 * Immutable result of an authorization request: a server auth code, access and ID tokens, the
 * granted scope strings, the signed-in account, a PendingIntent and a Bundle of extras. The
 * constructor stores each reference as given, so the list and the bundle stay shared with the
 * caller, and any field is null when null was passed.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.List;

public final class AuthorizationOutcome {
    public final String serverAuthCode;
    public final String accessToken;
    public final String idToken;
    public final List<String> grantedScopes;
    public final GoogleSignInAccount account;
    public final PendingIntent pendingIntent;
    public final Bundle extras;

    public AuthorizationOutcome(String serverAuthCode, String accessToken, String idToken,
            List<String> grantedScopes, GoogleSignInAccount account, PendingIntent pendingIntent,
            Bundle extras) {
        this.serverAuthCode = serverAuthCode;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.grantedScopes = grantedScopes;
        this.account = account;
        this.pendingIntent = pendingIntent;
        this.extras = extras;
    }
}
