package unnamed;

// A decoded method call (kind 0). Kind 2: the transport backend registry's provider over the
// context provider (method) and the creation-context factory (arguments).
public final class MethodCallRecord implements ValueProvider {
    public final int kind;
    public final Object method;
    public final Object arguments;

    /**
     * The two-argument form is always kind 0.
     */
    public MethodCallRecord(Object method, Object arguments) {
        this(0, method, arguments);
    }

    public MethodCallRecord(int kind, Object method, Object arguments) {
        this.kind = kind;
        this.method = method;
        this.arguments = arguments;
    }

    @Override
    public final Object get() {
        // Ignores kind and needs method to be a ValueProvider; a decoded call's String name fails
        // this cast.
        return new KeyValue(((ValueProvider) method).get(), arguments);
    }
}
