/*
 * Registers a Runnable listener to run on a given Executor.
 */
package unnamed;

public interface FutureResult {
    void addListener(Runnable listener, java.util.concurrent.Executor executor);
}
