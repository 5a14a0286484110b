/*
 * Iterator over exactly one element. The first next() returns it, even when it is null, and any
 * later next() throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleItemIterator extends ReadOnlyIterator {
    private final Object element;
    private boolean done;

    public SingleItemIterator(Object element) {
        this.element = element;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        this.done = true;
        return this.element;
    }
}
