package unnamed;

// Builds binding id; gets the holder so that one binding can reach another.
public interface ComponentGraph {
    Object provide(int id, ComponentHolder holder);
}
