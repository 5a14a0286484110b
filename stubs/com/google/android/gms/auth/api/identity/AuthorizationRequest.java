// Stand-in for Play services' AuthorizationRequest: keeps its constructor arguments
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Bundle;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/**
 * Unlike Play services' AuthorizationRequest, which is Parcelable, this stub only keeps its values
 * and cannot be written to a parcel.
 */
public final class AuthorizationRequest {
    public final List<Scope> requestedScopes;
    public final String serverClientId;
    public final boolean serverAuthCodeRequested;
    public final boolean idTokenRequested;
    public final Account account;
    public final String hostedDomain;
    public final String sessionId;
    public final boolean forceCodeForRefreshToken;
    public final Bundle resourceParameters;
    public final boolean flag10;
    public final int value11;

    public AuthorizationRequest(List<Scope> requestedScopes, String serverClientId,
            boolean serverAuthCodeRequested, boolean idTokenRequested, Account account, String hostedDomain,
            String sessionId, boolean forceCodeForRefreshToken, Bundle resourceParameters, boolean flag10,
            int value11) {
        this.requestedScopes = requestedScopes;
        this.serverClientId = serverClientId;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.idTokenRequested = idTokenRequested;
        this.account = account;
        this.hostedDomain = hostedDomain;
        this.sessionId = sessionId;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.resourceParameters = resourceParameters;
        this.flag10 = flag10;
        this.value11 = value11;
    }
}
