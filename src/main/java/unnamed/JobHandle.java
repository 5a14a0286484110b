/*
 * Job view: its active state, cancellation cause and completion handlers.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface JobHandle {
    void onCompletion(Lambda1 handler);

    boolean isActive();

    CancellationException getCancellationException();
}
