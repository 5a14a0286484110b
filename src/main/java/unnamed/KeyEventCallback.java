/*
 * Told whether a dispatched key event was handled.
 */
package unnamed;

public interface KeyEventCallback {
    void onKeyEventHandled(boolean handled);
}
