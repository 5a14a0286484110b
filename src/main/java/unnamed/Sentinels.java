package unnamed;

public final class Sentinels {
    // Put in a node's next slot once the list is closed.
    public static final Object CLOSED = new MarkerSymbol("CLOSED", 1);

    /**
     * Holds constants only; the private constructor keeps it from being made.
     */
    private Sentinels() {
    }
}
