/*
 * Holds the array of responders given, stored without copying.
 */
package unnamed;

public final class KeyboardManager {
    public final Object[] responders;

    public KeyboardManager(Object[] responders) {
        this.responders = responders;
    }
}
