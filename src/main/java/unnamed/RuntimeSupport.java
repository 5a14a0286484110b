/*
 * Runtime helpers for Kotlin-style type checks and coroutine resumption. The cast checks test a
 * value against marker interfaces and throw a ClassCastException, whose stack trace is passed to
 * StackTraceSanitizer together with this class's name. resumeWithDispatch does one of three things
 * with a dispatched continuation: hands it to its dispatcher, queues it on the thread's unconfined
 * event loop, or runs it in place with the thread context swapped in. dispatchSafely wraps any
 * dispatcher failure in a DispatchException that carries the dispatcher and the context.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class RuntimeSupport {

    public static final MarkerSymbol UNDEFINED = new MarkerSymbol("UNDEFINED", 1);

    public static final MarkerSymbol REUSABLE_CLAIMED = new MarkerSymbol("REUSABLE_CLAIMED", 1);

    /**
     * Passes the map through unchanged unless it also implements ReadOnlyMapMarker, in which case
     * a ClassCastException naming kotlin.collections.MutableMap is thrown.
     */
    public static Map asMutableMap(LinkedHashMap map) {
        if (map instanceof ReadOnlyMapMarker) {
            throwCastException("kotlin.collections.MutableMap", map);
        }
        return map;
    }

    /**
     * Null always passes, matching the rule that a null cast to a nullable function type succeeds.
     * A Lambda1 checked against arity 2, however, fails with "<its class> cannot be cast to
     * kotlin.jvm.functions.Function2".
     */
    public static void checkFunctionType(int arity, Object obj) {
        if (obj != null && !isFunctionOfArity(arity, obj)) {
            throwCastException("kotlin.jvm.functions.Function" + arity, obj);
        }
    }

    /**
     * Requires BaseFunction first. FunctionWithArity is tested before the LambdaN interfaces, so
     * its reported arity wins. Otherwise the first matching LambdaN gives 0 to 4, and -1 means no
     * match. For example, an object implementing BaseFunction and Lambda2 but not
     * FunctionWithArity yields 2.
     */
    public static boolean isFunctionOfArity(int arity, Object obj) {
        return (obj instanceof BaseFunction) && (obj instanceof FunctionWithArity ? ((FunctionWithArity) obj).getArity() : obj instanceof Lambda0 ? 0 : obj instanceof Lambda1 ? 1 : obj instanceof Lambda2 ? 2 : obj instanceof Lambda3 ? 3 : obj instanceof Lambda4 ? 4 : -1) == arity;
    }

    public static final void resumeWithDispatch(Resumable continuation, Object result) {
        try {
            if (continuation instanceof DispatchedResumable) {
                DispatchedResumable dispatched = (DispatchedResumable) continuation;
                TaskDispatcher dispatcher = dispatched.dispatcher;
                ContextResumable delegate = dispatched.delegate;
                ExecutionContext context = delegate.context;
                // A failed result is stored as FailedState(false, failure), while a successful one
                // is stored raw; this stored state is what a dispatched or queued run later picks
                // up.
                Throwable failure = ResultSupport.exceptionOrNull(result);
                Object state;
                if (failure == null) {
                    state = result;
                } else {
                    state = new FailedState(false, failure);
                }
                boolean dispatchNeeded;
                try {
                    // Any throwable from isDispatchNeeded is wrapped in a DispatchException, so
                    // the caller sees which dispatcher and context failed.
                    dispatchNeeded = dispatcher.isDispatchNeeded(context);
                } catch (Throwable e) {
                    throw new DispatchException(e, dispatcher, context);
                }
                if (dispatchNeeded) {
                    // The state and resume mode are written before dispatching, so they are
                    // already set when the dispatcher runs the continuation.
                    dispatched.pendingState = state;
                    dispatched.resumeMode = 1;
                    dispatchSafely(dispatcher, context, dispatched);
                    return;
                }
                EventLoopState eventLoop = ThreadLocalEventLoop.get();
                // A loop already running unconfined tasks queues the continuation instead of nesting
                if (eventLoop.useCount >= EventLoopState.UNCONFINED) {
                    dispatched.pendingState = state;
                    dispatched.resumeMode = 1;
                    TaskQueue queue = eventLoop.unconfinedQueue;
                    // The unconfined queue is created lazily, on the first continuation that has
                    // to be deferred on this thread.
                    if (queue == null) {
                        queue = new TaskQueue();
                        eventLoop.unconfinedQueue = queue;
                    }
                    queue.addLast(dispatched);
                } else {
                    // The use count is raised before running, and it is lowered on two paths:
                    // normally after the drain loop, or just before rethrowing when
                    // handleFatalException itself throws. If the handler returns normally,
                    // execution falls through to the ordinary decrement.
                    eventLoop.incrementUseCount(true);
                    try {
                        JobHandle job = (JobHandle) context.get(ContextKeys.JOB);
                        // A job that is no longer active turns the resume into a failure carrying
                        // the job's cancellation exception; the supplied result is dropped.
                        if (job != null && !job.isActive()) {
                            dispatched.resumeWith(ResultFactory.createFailure(job.getCancellationException()));
                        } else {
                            Object token = dispatched.contextToken;
                            Object oldValue = ThreadContextSupport.updateThreadContext(context, token);
                            UndispatchedResumable undispatched;
                            // An undispatched completion is set up only when the thread context
                            // actually changed. The finally block restores the old context unless
                            // that completion's clearThreadContext returns false.
                            if (oldValue != ThreadContextSupport.NO_THREAD_ELEMENTS) {
                                undispatched = UndispatchedSupport.updateUndispatchedCompletion(delegate, context, oldValue);
                            } else {
                                undispatched = null;
                            }
                            try {
                                delegate.resumeWith(result);
                            } finally {
                                if (undispatched == null || undispatched.clearThreadContext()) {
                                    ThreadContextSupport.restoreThreadContext(context, oldValue);
                                }
                            }
                        }
                        // Drains continuations that were queued on this loop while the resume
                        // above was running, until processUnconfinedEvent returns false.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (Throwable e) {
                        try {
                            dispatched.handleFatalException(e);
                        } catch (Throwable handlerError) {
                            eventLoop.decrementUseCount(true);
                            throw handlerError;
                        }
                    }
                    eventLoop.decrementUseCount(true);
                }
                return;
            }
            // A continuation that is not a DispatchedResumable is resumed directly on the calling
            // thread.
            continuation.resumeWith(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void dispatchSafely(TaskDispatcher dispatcher, ExecutionContext context, Runnable runnable) {
        try {
            try {
                dispatcher.dispatch(context, runnable);
                return;
            } catch (Throwable e) {
                // Any failure from dispatch is wrapped with the dispatcher and context, then
                // rethrown through sneakyThrow without further change.
                throw new DispatchException(e, dispatcher, context);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwCastException(String typeName, Object value) {
        // Uses the runtime class name of the value, or "null" when the value is null; a String
        // checked against MutableMap gives "java.lang.String cannot be cast to
        // kotlin.collections.MutableMap".
        String message = Helpers.concat3(value == null ? "null" : value.getClass().getName(), " cannot be cast to ", typeName);
        ClassCastException e = new ClassCastException(message);
        StackTraceSanitizer.sanitize(e, RuntimeSupport.class.getName());
        throw e;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable is rethrown without being
        // wrapped.
        throw (T) thrown;
    }
}
