// Stands in for Play services' SignInHubActivity (the sign-in Activity); nothing here signs in.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivity extends Activity {
}
