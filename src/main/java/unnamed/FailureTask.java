/*
 * A Runnable that, when run, passes its status to its FontCallback's onTypefaceRequestFailed; both
 * are fixed at construction.
 */
package unnamed;

public final class FailureTask implements Runnable {
    public final FontCallback callback;
    public final int status;

    public FailureTask(FontCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        callback.onTypefaceRequestFailed(status);
    }
}
