package unnamed;

import java.util.HashMap;

/**
 * Keys are boxed longs, so a lookup with an Integer never matches.
 */
public final class PressedKeysResponder {
    // Physical key to logical key, for the keys held down.
    public final HashMap<Long, Long> pressedKeys = new HashMap<>();
}
