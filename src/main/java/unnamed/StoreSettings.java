/*
 * Settings type with no fields, exposing one shared DEFAULT instance.
 */
package unnamed;

public final class StoreSettings {
    public static final StoreSettings DEFAULT = new StoreSettings();
}
