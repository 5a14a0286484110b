package unnamed;

// An empty, immutable tag set.
public final class Tags {
    public static final Tags EMPTY = new Tags();

    private Tags() {
    }
}
