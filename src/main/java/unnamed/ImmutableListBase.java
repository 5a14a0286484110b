/*
 * Read-only list base; fromArray gives a view over the first length slots of an array, without
 * copying it.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableListBase extends AbstractList {
    /**
     * One shared empty iterator over a zero-length array.
     */
    public static final ListItemIterator EMPTY_ITERATOR = new ListItemIterator(new Object[0], 0);

    public static ImmutableListBase fromArray(Object[] items, int length) {
        return new ImmutableListBase() {
            @Override
            public Object get(int index) {
                // Bounds come from length, not items.length, so e.g. an array of 4 with length 2
                // rejects index 2.
                if (index < 0 || index >= length) {
                    throw new IndexOutOfBoundsException(Helpers.concatInt(index, "at index "));
                }
                return items[index];
            }

            @Override
            public int size() {
                return length;
            }
        };
    }
}
