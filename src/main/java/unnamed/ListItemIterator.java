/*
 * Read-only list iterator over the first size slots of an array, with a cursor that starts at 0;
 * set and add always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListItemIterator extends ReadOnlyIterator implements ListIterator {
    private final Object[] items;
    private final int size;
    /**
     * The cursor sits between elements: next reads items[index] and then advances, previous steps
     * back and then reads, so alternating next and previous returns the same item.
     */
    private int index;

    public ListItemIterator(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.items[this.index++];
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return this.items[--this.index];
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    /**
     * Gives -1 at the start, matching the ListIterator contract.
     */
    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
