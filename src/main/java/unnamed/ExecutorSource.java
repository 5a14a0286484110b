/*
 * A ValueProvider whose every get() creates a new single-thread executor; none is shared.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class ExecutorSource implements ValueProvider {
    public static final ExecutorSource INSTANCE = new ExecutorSource();

    @Override
    public final Object get() {
        return Executors.newSingleThreadExecutor();
    }
}
