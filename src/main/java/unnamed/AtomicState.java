/*
 * Mutable cell whose volatile value is swapped atomically through the shared UPDATER, so no
 * AtomicReference object is needed per cell.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicState {
    /**
     * The field name string must match the volatile field below, or newUpdater throws when the
     * class loads.
     */
    public static final AtomicReferenceFieldUpdater<AtomicState, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(AtomicState.class, Object.class, "value");
    public volatile Object value;

    public AtomicState(Object value) {
        this.value = value;
    }
}
