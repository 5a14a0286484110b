/*
 * isDispatchNeeded answers true unless a subclass overrides it.
 */
package unnamed;

public abstract class TaskDispatcher {
    public boolean isDispatchNeeded(ExecutionContext context) {
        return true;
    }

    public abstract void dispatch(ExecutionContext context, Runnable block);
}
