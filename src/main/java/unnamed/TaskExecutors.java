/*
 * MAIN posts each task to the main looper through a new Handler per call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutors {
    public static final TaskExecutor MAIN = task -> new Handler(Looper.getMainLooper()).post(task);
}
