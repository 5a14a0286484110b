/*
 * Holds option values in a map keyed by TargetOptionKeys, starting empty from create(); retrieve
 * returns the default only when the key has no entry, so a key stored with null yields null.
 */
package unnamed;

import java.util.HashMap;

public final class MutableOptions {
    public final HashMap<Object, Object> values = new HashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public final Object retrieve(TargetOptionKeys key, Object defaultValue) {
        return values.getOrDefault(key, defaultValue);
    }

    public final void insert(TargetOptionKeys key, Object value) {
        values.put(key, value);
    }
}
