/*
 * Immutable set of exactly one element. Size, copying, iteration and hashing all work on that
 * element directly, and `contains` calls `equals` on the stored element, so it assumes the element
 * is non-null.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSetBase {

    public final transient Object element;

    public SingletonImmutableSet(Object e) {
        super(2);
        this.element = e;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        objArr[0] = this.element;
        // Writes the element at index 0 of the given array and returns 1 as the number of entries
        // written.
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return new SingleItemIterator(this.element);
    }

    @Override
    public final int hashCode() {
        // The hash is the element's own hash.
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingleItemIterator(this.element);
    }

    @Override
    public final ImmutableListBase createList() {
        Object[] objArr = {this.element};
        // Checks the single slot for null. A null element is reported through `Errors.nullElement`
        // with an index message, and no list is returned.
        for (int i = 0; i < 1; i++) {
            ListItemIterator emptyIterator = ImmutableListBase.EMPTY_ITERATOR;
            if (objArr[i] == null) {
                Errors.nullElement(Helpers.concatInt(i, "at index "));
                return null;
            }
        }
        return ImmutableListBase.fromArray(objArr, 1);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        // Formats as the element's string inside square brackets.
        return Helpers.concat3("[", this.element.toString(), "]");
    }

}
