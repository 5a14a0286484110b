package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// The process-wide emoji loader: the callbacks waiting for it and its load state.
public final class EmojiLoader {
    private static EmojiLoader instance;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * LinkedHashSet keeps callbacks in the order they were added and drops duplicates.
     */
    public final Collection<Object> initCallbacks = new LinkedHashSet<>();

    /**
     * Lazy singleton; synchronized so concurrent first calls share one instance.
     */
    public static synchronized EmojiLoader get() {
        if (instance == null) {
            instance = new EmojiLoader();
        }
        return instance;
    }

    // Loaded (1): EmojiTextWatcher marks emoji from the character data that Java ships, so there
    // is nothing left to load.
    public final int loadState() {
        return 1;
    }
}
