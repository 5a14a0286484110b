/*
 * Exposes one shared instance of an otherwise empty class.
 */
package unnamed;

public final class DefaultValueProvider {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();
}
