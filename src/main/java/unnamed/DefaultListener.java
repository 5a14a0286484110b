/*
 * Exposes one shared instance of an otherwise empty class.
 */
package unnamed;

public final class DefaultListener {
    public static final DefaultListener INSTANCE = new DefaultListener();
}
