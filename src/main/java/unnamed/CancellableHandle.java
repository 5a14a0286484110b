/*
 * Acts as a coroutine that also sends into a wrapped ChannelBuffer: send and trySend pass straight
 * through, and the coroutine's lifecycle closes that buffer. Normal completion closes it with no
 * cause and failure closes it with the cause. Cancellation closes it with the cancel flag set,
 * then cancels the coroutine itself. registerHandler installs at most one close handler on the
 * buffer by compare-and-swap on its handler slot.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class CancellableHandle extends CoroutineBase implements ProducerContext, ElementSender {
    public final ChannelBuffer delegate;

    public CancellableHandle(ExecutionContext parent, ChannelBuffer delegate) {
        super(parent, true);
        this.delegate = delegate;
    }

    @Override
    public final Object send(Resumable continuation, Object element) {
        return this.delegate.send(continuation, element);
    }

    @Override
    public final Object trySend(Object element) {
        return this.delegate.trySend(element);
    }

    public final void registerHandler(Lambda1 handler) {
        ChannelBuffer channel = this.delegate;
        // Throws NullPointerException here if the delegate is null, before any slot is touched.
        channel.getClass();
        long offset = ChannelBuffer.CLOSE_HANDLER_OFFSET;
        Unsafe unsafe;
        // Install the handler while no other handler or close marker is present.
        do {
            unsafe = UnsafeAccess.UNSAFE;
            if (unsafe.compareAndSwapObject(channel, ChannelBuffer.CLOSE_HANDLER_OFFSET, null, handler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(channel, offset) == null);
        Object current;
        // The channel is already closed: mark the handler slot as invoked and run the handler now.
        while (true) {
            current = UnsafeAccess.UNSAFE.getObjectVolatile(channel, offset);
            MarkerSymbol closed = ChannelSymbols.CLOSE_HANDLER_CLOSED;
            if (current != closed) {
                break;
            }
            MarkerSymbol invoked = ChannelSymbols.CLOSE_HANDLER_INVOKED;
            Unsafe casUnsafe;
            do {
                casUnsafe = UnsafeAccess.UNSAFE;
                if (casUnsafe.compareAndSwapObject(channel, ChannelBuffer.CLOSE_HANDLER_OFFSET, closed, invoked)) {
                    handler.invoke(channel.getCloseCause());
                    return;
                }
            } while (casUnsafe.getObjectVolatile(channel, offset) == closed);
        }
        // Reached when the slot holds neither null nor the closed marker: the invoked marker means
        // an earlier handler already ran, and anything else is a handler still waiting.
        if (current == ChannelSymbols.CLOSE_HANDLER_INVOKED) {
            CaptureNodeImpl.throwIllegalState("Another handler was already registered and successfully invoked");
            return;
        }
        CaptureNodeImpl.throwIllegalStateOf1("Another handler is already registered: ", current);
    }

    @Override
    public final void onCancelled(boolean handled, Throwable cause) {
        // The failure goes to the coroutine exception handler only when closeOrCancel returns
        // false and the caller has not marked it handled.
        if (!this.delegate.closeOrCancel(false, cause) && !handled) {
            ExceptionHandling.handleCoroutineException(context, cause);
        }
    }

    @Override
    public final void onCompleted(Object value) {
        // The cast throws ClassCastException for any completion value that is not a UnitValue.
        UnitValue message = (UnitValue) value;
        this.delegate.closeOrCancel(false, null);
    }

    @Override
    public final void cancel(CancellationException exception) {
        if (isCancelled()) return;
        // An already cancelled handle ignores the call, and a null exception is replaced by a
        // CancelledJobException built from cancellationMessage().
        cancelInternal(exception == null ? new CancelledJobException(cancellationMessage(), null, this) : exception);
    }

    @Override
    public final void cancelInternal(Throwable t) {
        CancellationException cause = (CancellationException) t;
        this.delegate.closeOrCancel(true, cause);
        cancelImpl(cause);
    }
}
