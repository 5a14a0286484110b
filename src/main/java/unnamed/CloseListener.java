/*
 * Notified when something closes, and given the throwable passed as the cause.
 */
package unnamed;

public interface CloseListener {
    void onClosed(Throwable cause);
}
