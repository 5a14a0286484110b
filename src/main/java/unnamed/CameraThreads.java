/*
 * Wraps a camera Handler and an Executor, created on first use, that posts each task to that
 * handler, so tasks run on the handler's thread in the order they were posted.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CameraThreads {
    private final Handler handler;
    public final Lazy<Executor> lazyExecutor;

    public CameraThreads(Handler handler) {
        this.handler = handler;
        this.lazyExecutor = LazyKt.lazy(() -> (Executor) handler::post);
    }

    public final Handler handler() {
        return handler;
    }
}
