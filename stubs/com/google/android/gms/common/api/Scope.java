// Stand-in for Play services' com.google.android.gms.common.api.Scope: an OAuth scope string.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Compared by identity here; real Scope compares scope strings.
 */
public final class Scope {
    // Reads the scope as one plain string.
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel p) {
            return new Scope(p.readString());
        }

        @Override
        public Scope[] newArray(int n) {
            return new Scope[n];
        }
    };

    public final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
