// Stand-in for Play services' GoogleSignInOptions: keeps its constructor arguments and reads saved options JSON
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Options are public fields set by a public constructor here, while Play services' class offers
 * getters such as getScopes() and getServerClientId() and builds instances through
 * GoogleSignInOptions.Builder.
 */
public final class GoogleSignInOptions {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new unnamed.MultiTypeParcelCreator(4);

    public final int versionCode;
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested;
    public final boolean serverAuthCodeRequested;
    public final boolean forceCodeForRefreshToken;
    public final String serverClientId;
    public final String hostedDomain;
    public final Map<Integer, Object> extensions;
    public final String logSessionId;

    public GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account,
            boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
            String serverClientId, String hostedDomain, Map<Integer, Object> extensions,
            String logSessionId) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    // The extension list read from a parcel, keyed by position.
    public static Map<Integer, Object> extensionMap(List<?> extensions) {
        if (extensions == null) {
            return new HashMap<>();
        }
        Map<Integer, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < extensions.size(); i++) {
            map.put(i, extensions.get(i));
        }
        return map;
    }

    // Reads options saved as JSON; text that is not such JSON throws JSONException.
    public static GoogleSignInOptions fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        ArrayList<Scope> scopes = new ArrayList<>();
        JSONArray names = o.getJSONArray("scopes");
        for (int i = 0; i < names.length(); i++) {
            scopes.add(new Scope(names.getString(i)));
        }
        String accountName = o.optString("accountName", null);
        return new GoogleSignInOptions(3, scopes, accountName == null ? null : new Account(accountName, "com.google"),
                o.getBoolean("idTokenRequested"), o.getBoolean("serverAuthRequested"),
                o.getBoolean("forceCodeForRefreshToken"), o.optString("serverClientId", null),
                o.optString("hostedDomain", null), new HashMap<>(), null);
    }
}
