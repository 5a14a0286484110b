/*
 * Called with the TaskResult once a task finishes.
 */
package unnamed;

public interface CompletionListener {
    void onComplete(TaskResult task);
}
