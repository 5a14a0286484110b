/*
 * Mutable frame-callback slot and its executor, with a lock object alongside.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SurfaceRequestState {
    public final Object lock = new Object();
    public Object frameCallback;
    public Executor frameCallbackExecutor;
}
