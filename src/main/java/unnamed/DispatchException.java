/*
 * A checked exception that wraps what a TaskDispatcher threw and names the dispatcher and context
 * in its message.
 */
package unnamed;

public final class DispatchException extends Exception {
    public DispatchException(Throwable cause, TaskDispatcher dispatcher, ExecutionContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
    }
}
