package unnamed;

// Kind 18: the uptime clock.
public final class MonotonicClockSource {
    public final int kind;

    /**
     * Stores the kind only; no clock is read here.
     */
    public MonotonicClockSource(int kind) {
        this.kind = kind;
    }
}
