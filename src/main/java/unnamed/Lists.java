/*
 * Copies an array into a new, growable ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class Lists {
    public static <T> ArrayList<T> toArrayList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
