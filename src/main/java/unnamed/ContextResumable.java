/*
 * Base Resumable that stores an ExecutionContext fixed at construction.
 */
package unnamed;

public abstract class ContextResumable implements Resumable {
    public final ExecutionContext context;

    protected ContextResumable(ExecutionContext context) {
        this.context = context;
    }
}
