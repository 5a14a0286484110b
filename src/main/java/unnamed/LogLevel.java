/*
 * Error logging stays on while the settable minimum level is at or below ERROR.
 */
package unnamed;

import android.util.Log;

public final class LogLevel {
    public static int minLevel = Log.DEBUG;

    public static boolean isErrorEnabled() {
        return minLevel <= Log.ERROR;
    }
}
