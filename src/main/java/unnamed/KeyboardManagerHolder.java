/*
 * Holds one keyboard manager reference, set once at construction.
 */
package unnamed;

public final class KeyboardManagerHolder {
    public final KeyboardManager keyboardManager;

    public KeyboardManagerHolder(KeyboardManager keyboardManager) {
        this.keyboardManager = keyboardManager;
    }
}
