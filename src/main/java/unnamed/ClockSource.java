package unnamed;

// Kind 21: the store's wall clock; kind 14: the scheduler's event clock.
public final class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }
}
