/*
 * Holds models in a HashMap by string key; put replaces an earlier model under the same key, and
 * get returns null when the key is absent.
 */
package unnamed;

import java.util.HashMap;

public final class ModelStore {
    private final HashMap<String, Object> models = new HashMap<>();

    public final Object get(String key) {
        return models.get(key);
    }

    public final void put(String key, Object model) {
        models.put(key, model);
    }
}
