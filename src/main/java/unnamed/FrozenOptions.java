/*
 * Takes a read-only snapshot of a MutableOptions' map by copying it into a new HashMap, so later
 * changes to the options do not show here.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FrozenOptions {
    public final Map<Object, Object> values;

    private FrozenOptions(Map<Object, Object> values) {
        this.values = values;
    }

    public static FrozenOptions from(MutableOptions options) {
        return new FrozenOptions(Collections.unmodifiableMap(new HashMap<>(options.values)));
    }
}
