/*
 * Mutable holder of an app context and four value providers.
 */
package unnamed;

public final class TransportComponent {
    public ValueProvider executor;
    public ContextInstance appContext;
    public ValueProvider backendRegistry;
    public ValueProvider eventStore;
    public ValueProvider runtime;
}
