package unnamed;

// A named marker compared by identity. Only kind 1 is used.
public final class MarkerSymbol {
    public final String name;
    public final int kind;

    /**
     * The kind is stored but not read here.
     */
    public MarkerSymbol(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
