/*
 * Creates an atomic holder seeded with an initial value, which may be null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StateFlows {
    public static AtomicReference<Object> create(Object initial) {
        return new AtomicReference<>(initial);
    }
}
