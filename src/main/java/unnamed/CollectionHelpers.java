/*
 * Builds a mutable set from an array. Duplicates are dropped, and because LinkedHashSet keeps
 * insertion order, the set keeps first-seen order.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> Set<T> setOf(T[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }
}
