package unnamed;

public final class MethodCallRecord {
    public final Object method;
    public final Object arguments;

    public MethodCallRecord(Object method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
