package unnamed;

import java.util.Arrays;

public final class StackTraceSanitizer {
    private StackTraceSanitizer() {
    }

    // Drops the top frames up to and including the last one of classNameToDrop.
    public static Throwable sanitize(Throwable throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        // Stays -1 when the class never appears, so the whole trace is kept.
        int last = -1;
        // Scans every frame so the last match wins. A trace A, X, B, X, C, dropping X, keeps only
        // C.
        for (int i = 0; i < trace.length; i++) {
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        // Changes the given throwable in place and returns that same object.
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
