/*
 * Holds a reference to a SignInHubActivity, fixed at construction.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class FragmentHost {
    public final SignInHubActivity activity;

    public FragmentHost(SignInHubActivity activity) {
        this.activity = activity;
    }
}
