/*
 * Hash map sizing and pair-filling helpers.
 */
package unnamed;

import java.util.Map;

public final class MapHelpers {
    private MapHelpers() {
    }

    public static int initialCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // Sizes so the expected count fits under a 0.75 load factor, e.g. 12 gives 17; below 3 it
        // adds one, and from 2^30 up it caps at Integer.MAX_VALUE.
        return expectedSize < 1 << 30 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static void putPairs(Map map, KeyValue[] pairs) {
        for (KeyValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
