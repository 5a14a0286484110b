package unnamed;

public final class Unsupported {
    // Marks paths the optimizer removed (registered fragment callbacks, lifecycle containers).
    public static void raise() {
        throw new UnsupportedOperationException();
    }
}
