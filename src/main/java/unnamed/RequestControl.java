/*
 * Both methods create a priority's HashMap on first use and return the shared COMPLETED at once,
 * so the result carries no status.
 */
package unnamed;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The capture-request parameters per priority.
public final class RequestControl {
    public final EnumMap<OptionPriority, Map<Object, Object>> options = new EnumMap<>(OptionPriority.class);

    /**
     * Removing keys that are not present changes nothing, though the priority's map is still
     * created if missing.
     */
    public final PendingResult removeOptions(List<?> keys, OptionPriority priority) {
        options.computeIfAbsent(priority, p -> new HashMap<>()).keySet().removeAll(keys);
        return PendingResult.COMPLETED;
    }

    // Sets the values at DEFAULT priority.
    public static PendingResult applyOptions(RequestControl control, Map<?, ?> values) {
        // putAll overwrites equal keys, e.g. {A=2} over {A=1, B=3} gives {A=2, B=3}.
        control.options.computeIfAbsent(OptionPriority.DEFAULT, p -> new HashMap<>()).putAll(values);
        return PendingResult.COMPLETED;
    }
}
