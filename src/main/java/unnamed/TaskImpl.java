/*
 * One-shot result holder. setResult or setException completes it once, and a second completion of
 * either kind throws IllegalStateException. Listeners added before completion wait in a list that
 * finish drains. Listeners added later are checked at once on the adding thread. Success listeners
 * fire only when no exception was set, failure listeners only when one was, and complete listeners
 * fire either way.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TaskImpl extends TaskResult {
    private boolean complete;
    private Object result;
    private Exception failure;
    private final List<Runnable> waiting = new ArrayList<>();

    public final void setResult(Object result) {
        finish(result, null);
    }

    /**
     * A null exception leaves failure null, so success listeners fire with a null result.
     */
    public final void setException(Exception e) {
        finish(null, e);
    }

    public final void addSuccessListener(TaskExecutor executor, ResultListener listener) {
        whenComplete(() -> {
            if (failure == null) {
                executor.execute(() -> listener.handleResult(result));
            }
        });
    }

    public final void addFailureListener(TaskExecutor executor, FailureListener listener) {
        whenComplete(() -> {
            if (failure != null) {
                executor.execute(() -> listener.onFailure(failure));
            }
        });
    }

    public final void addCompleteListener(TaskExecutor executor, Runnable listener) {
        whenComplete(() -> executor.execute(listener));
    }

    private void finish(Object result, Exception failure) {
        List<Runnable> ready;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.failure = failure;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        // Runs the drained actions after the lock is released, so no executor is called while the
        // lock is held.
        ready.forEach(Runnable::run);
    }

    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        // Reached when already complete. The check runs here, but the listener still goes through
        // its executor.
        action.run();
    }
}
