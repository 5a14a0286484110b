/*
 * Mutable holder of a context, four value providers and a task bundle.
 */
package unnamed;

public final class UploaderFactory {
    public ContextInstance context;
    public ValueProvider backendRegistry;
    public ValueProvider eventStore;
    public ValueProvider executor;
    public ValueProvider guard;
    public TaskBundle workScheduler;
}
