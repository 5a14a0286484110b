/*
 * Unbounded buffer behind a channel. Sends append to a list under the object's monitor until the
 * channel closes, and fail with the close cause after that. Closing happens once, and cancelling
 * also empties the list.
 */
package unnamed;

import java.util.ArrayList;

// An unlimited buffer: send never suspends. Nothing in the project receives yet.
public final class ChannelBuffer {
    /**
     * Raw field offset used for the Unsafe compare-and-swap on closeHandler; the name string must
     * match that field.
     */
    public static final long CLOSE_HANDLER_OFFSET;

    static {
        try {
            CLOSE_HANDLER_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(ChannelBuffer.class.getDeclaredField("closeHandler"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final ArrayList<Object> elements = new ArrayList<>();
    // null, a waiting Lambda1, or ChannelSymbols' CLOSE_HANDLER_CLOSED / CLOSE_HANDLER_INVOKED
    private volatile Object closeHandler;
    private boolean closed;
    private Throwable closeCause;

    public final Object send(Resumable cont, Object element) {
        Object result = trySend(element);
        Throwable failure = ResultSupport.exceptionOrNull(result);
        if (failure != null) {
            // The generic rethrow throws a checked close cause without wrapping it.
            throw ChannelBuffer.<RuntimeException>rethrow(failure);
        }
        return result;
    }

    /**
     * After close, returns a failure result holding the close cause, or an IllegalStateException
     * when the channel was closed without one.
     */
    public final synchronized Object trySend(Object element) {
        if (this.closed) {
            return ResultFactory.createFailure(this.closeCause != null ? this.closeCause : new IllegalStateException("Channel was closed"));
        }
        this.elements.add(element);
        return UnitValue.INSTANCE;
    }

    /**
     * Returns false when the channel is already closed. The list is cleared before that check, so
     * a repeated cancel still empties it.
     */
    public final boolean closeOrCancel(boolean cancel, Throwable cause) {
        synchronized (this) {
            if (cancel) {
                this.elements.clear();
            }
            if (this.closed) {
                return false;
            }
            this.closed = true;
            this.closeCause = cause;
        }
        // Retries until the CAS succeeds. An empty slot becomes CLOSED; a waiting handler becomes
        // INVOKED and then runs with the cause, outside the lock.
        while (true) {
            Object handler = this.closeHandler;
            Object next = handler == null ? ChannelSymbols.CLOSE_HANDLER_CLOSED : ChannelSymbols.CLOSE_HANDLER_INVOKED;
            if (UnsafeAccess.UNSAFE.compareAndSwapObject(this, CLOSE_HANDLER_OFFSET, handler, next)) {
                if (handler != null) {
                    ((Lambda1) handler).invoke(cause);
                }
                return true;
            }
        }
    }

    public final synchronized Throwable getCloseCause() {
        return this.closeCause;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
