package unnamed;

// Kind 28: the transport work scheduler's parts. Any kind: completion holds a CompletionSource.
public final class TaskBundle {
    public final Object appContext;
    public final Object eventStoreProvider;
    public final ClockSource clock;
    public final int kind;
    public Object completion;

    public TaskBundle(Object appContext, Object eventStoreProvider, ClockSource clock, int kind) {
        this.appContext = appContext;
        this.eventStoreProvider = eventStoreProvider;
        this.clock = clock;
        this.kind = kind;
    }
}
