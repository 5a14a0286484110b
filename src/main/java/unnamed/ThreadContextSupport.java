package unnamed;

// No file defines a thread-context element, so there is never anything to install or restore.
public final class ThreadContextSupport {
    public static final Object NO_THREAD_ELEMENTS = new MarkerSymbol("NO_THREAD_ELEMENTS", 1);

    private ThreadContextSupport() {
    }

    /**
     * Always returns the marker, which restoreThreadContext takes back and ignores.
     */
    public static Object updateThreadContext(ExecutionContext context, Object token) {
        return NO_THREAD_ELEMENTS;
    }

    public static void restoreThreadContext(ExecutionContext context, Object oldState) {
    }
}
