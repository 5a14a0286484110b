/*
 * Abstract read-only set base: subclasses copy elements into an array, iterate read-only and build
 * a list.
 */
package unnamed;

import java.util.AbstractSet;

public abstract class ImmutableSetBase extends AbstractSet {
    public ImmutableSetBase(int kind) {
    }

    public abstract int copyInto(Object[] dst);

    public abstract ReadOnlyIterator readOnlyIterator();

    public abstract ImmutableListBase createList();
}
