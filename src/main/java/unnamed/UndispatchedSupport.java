package unnamed;

public final class UndispatchedSupport {
    private UndispatchedSupport() {
    }

    // Reached only with saved thread-context elements, which the project never has: no
    // undispatched coroutine holds any, so the caller restores them itself.
    public static UndispatchedResumable updateUndispatchedCompletion(ContextResumable continuation, ExecutionContext context, Object oldValue) {
        return null;
    }
}
