/*
 * A flag that starts false; markShutdown sets it true, and nothing resets it.
 */
package unnamed;

public final class ShutdownState {
    public boolean shutdown;

    public final void markShutdown() {
        shutdown = true;
    }
}
