package unnamed;

import android.util.Log;

public final class ErrorHandler {
    private ErrorHandler() {
    }

    // Reports and returns: callers go on with a fallback value.
    public static void handle(Throwable t) {
        // Logged at warning level under the tag ErrorHandler, with the stack trace.
        Log.w("ErrorHandler", t);
    }
}
