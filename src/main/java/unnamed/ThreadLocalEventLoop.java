/*
 * Gives each thread its own EventLoopState, created lazily on that thread's first get.
 */
package unnamed;

public final class ThreadLocalEventLoop {
    private static final ThreadLocal<EventLoopState> LOOP = ThreadLocal.withInitial(EventLoopState::new);

    private ThreadLocalEventLoop() {
    }

    public static EventLoopState get() {
        return LOOP.get();
    }
}
