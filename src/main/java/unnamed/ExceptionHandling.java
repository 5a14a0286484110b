package unnamed;

public final class ExceptionHandling {
    private ExceptionHandling() {
    }

    // No context holds an exception handler, so the thread's own handler gets it.
    public static void handleCoroutineException(ExecutionContext context, Throwable exception) {
        // Uses the calling thread, so reporting happens on whatever thread hit the failure.
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
