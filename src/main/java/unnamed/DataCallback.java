/*
 * Receives data or a failure throwable from an asynchronous source.
 */
package unnamed;

public interface DataCallback {
    void onData(Object data);

    void onFailure(Throwable t);
}
