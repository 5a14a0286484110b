/*
 * Exposes one shared instance of an otherwise empty class.
 */
package unnamed;

public final class DefaultState {
    public static final DefaultState INSTANCE = new DefaultState();
}
