/*
 * Holds the PendingIntent returned when a sign-in begins, set once.
 */
package unnamed;

import android.app.PendingIntent;

public final class SignInBeginResult {
    public final PendingIntent pendingIntent;

    public SignInBeginResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
