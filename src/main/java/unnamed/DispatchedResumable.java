/*
 * Passes a result to a delegate continuation through a TaskDispatcher. resumeWith stores the
 * result, or a FailedState wrapping its exception, in pendingState. It then either hands this
 * object to the dispatcher or, when no dispatch is needed, runs it unconfined on the thread's
 * event loop. run() takes the state, resets the field and resumes the delegate; an exception
 * thrown there goes to the coroutine exception handling.
 */
package unnamed;

// A continuation resumed through its dispatcher; run() delivers pendingState to the delegate.
public final class DispatchedResumable implements Resumable, Runnable {
    public final TaskDispatcher dispatcher;
    public final ContextResumable delegate;
    public Object pendingState = RuntimeSupport.UNDEFINED;
    // 1: cancellable, the context's job is checked before resuming; 0: plain
    public int resumeMode;
    public Object contextToken;

    public DispatchedResumable(TaskDispatcher dispatcher, ContextResumable delegate) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable failure = ResultSupport.exceptionOrNull(result);
        // A failed result is stored as a FailedState with handled=false, so the thrown cause
        // travels with it.
        this.pendingState = failure == null ? result : new FailedState(false, failure);
        // resumeWith always sets plain mode, so run() skips the job check for results that arrive
        // this way.
        this.resumeMode = 0;
        ExecutionContext context = this.delegate.context;
        if (this.dispatcher.isDispatchNeeded(context)) {
            RuntimeSupport.dispatchSafely(this.dispatcher, context, this);
        } else {
            ThreadLocalEventLoop.get().runUnconfined(this);
        }
    }

    @Override
    public final void run() {
        Object state = this.pendingState;
        // Reset before resuming, so a second run() delivers UNDEFINED rather than the same state
        // again.
        this.pendingState = RuntimeSupport.UNDEFINED;
        try {
            JobHandle job = (JobHandle) this.delegate.context.get(ContextKeys.JOB);
            if (this.resumeMode == 1 && job != null && !job.isActive()) {
                state = ResultFactory.createFailure(job.getCancellationException());
            }
            // A FailedState is already the failure result form.
            this.delegate.resumeWith(state);
        } catch (Throwable e) {
            handleFatalException(e);
        }
    }

    public final void handleFatalException(Throwable e) {
        ExceptionHandling.handleCoroutineException(this.delegate.context,
                new IllegalStateException("Fatal exception in coroutines machinery for " + this, e));
    }
}
