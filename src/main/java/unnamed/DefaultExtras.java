/*
 * Exposes one shared instance of an otherwise empty class.
 */
package unnamed;

public final class DefaultExtras {
    public static final DefaultExtras instance = new DefaultExtras();
}
