/*
 * Runs the handler for an element that was never delivered, folding any failures into a single
 * HandlerFailureException. deliverUndeliveredElement starts with no pending failure and passes any
 * resulting failure to the context's coroutine exception handling instead of throwing it.
 */
package unnamed;

public abstract class UndeliveredElementKt {
    public static final void deliverUndeliveredElement(Lambda1 handler, Object obj, ExecutionContext context) {
        HandlerFailureException failure = callUndeliveredHandler(handler, obj, null);
        if (failure != null) {
            ExceptionHandling.handleCoroutineException(context, failure);
        }
    }

    /**
     * On success, the pending failure is returned unchanged, which may be null.
     */
    public static final HandlerFailureException callUndeliveredHandler(Lambda1 handler, Object obj, HandlerFailureException pending) {
        try {
            handler.invoke(obj);
            return pending;
        } catch (Throwable th) {
            // A new wrapper is created when there is nothing pending, or when the pending failure
            // was itself caused by this same throwable. Otherwise the throwable is attached to the
            // pending failure as a suppressed exception, and that pending failure is returned.
            if (pending == null || pending.getCause() == th) {
                return new HandlerFailureException("Exception in undelivered element handler for " + obj, th);
            }
            ThrowableSupport.addSuppressed(pending, th);
            return pending;
        }
    }
}
