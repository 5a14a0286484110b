/*
 * Shared state for rotation observers: a lock, the event listener, an observer map and a last
 * value that starts at 0.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LifecycleObserverState {
    public final Object lock = new Object();
    public final RotationEventListener eventListener;
    public final Map observers = new HashMap();
    public int lastValue;

    public LifecycleObserverState(RotationEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
