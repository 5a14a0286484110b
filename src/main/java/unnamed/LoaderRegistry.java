package unnamed;

import java.util.function.Supplier;

public final class LoaderRegistry {
    /**
     * Each get builds a new, empty registry.
     */
    public static final Supplier<LoaderRegistry> FACTORY = LoaderRegistry::new;

    public final Table loaders = new Table();

    // A sparse table: keys[i] holds the loader id of values[i], for i below size.
    public static final class Table {
        /**
         * Starts empty: size 0 with zero-length arrays.
         */
        public int size;
        public int[] keys = new int[0];
        public Object[] values = new Object[0];
    }
}
