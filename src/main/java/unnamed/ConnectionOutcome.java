/*
 * Immutable result of a connection attempt: a status code, a resolution PendingIntent, a message,
 * an extra optional code and a version code. AccountResolveResponse and AccountSignInResponse each
 * carry one.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcelable;

public final class ConnectionOutcome {
    /**
     * Same shared creator class as the account request and response, constructed with 27.
     */
    public static final Parcelable.Creator<ConnectionOutcome> CREATOR = new MultiTypeParcelCreator(27);

    public final int versionCode;
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;
    /**
     * Boxed, so it can be null when no code is given.
     */
    public final Integer optionalCode;

    public ConnectionOutcome(int versionCode, int statusCode, PendingIntent resolution, String message,
            Integer optionalCode) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
        this.optionalCode = optionalCode;
    }
}
