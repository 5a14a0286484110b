/*
 * Node of a doubly linked list whose `next` and `prev` links are volatile fields read, written and
 * compare-and-swapped through Unsafe at precomputed offsets. A `next` holding the CLOSED sentinel
 * reads as null. `remove` unlinks a node by joining its nearest live neighbours and retries while
 * they change. Subclasses decide when a node counts as removed.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LockFreeLinkedListNode {

    public static final int INITIAL_STATE;
    public static final long NEXT_OFFSET;
    public static final long PREV_OFFSET;

    static {
        try {
            INITIAL_STATE = 0;
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            // The offsets are looked up by field name, so renaming either volatile field makes
            // class initialisation fail.
            NEXT_OFFSET = unsafe.objectFieldOffset(LockFreeLinkedListNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafe.objectFieldOffset(LockFreeLinkedListNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    /**
     * Only the predecessor is set; `next` stays null until written elsewhere.
     */
    public LockFreeLinkedListNode(LinkedSegment initialPrev) {
        this._prev$volatile = initialPrev;
    }

    public final void clearPrev() {
        UnsafeAccess.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    public final LockFreeLinkedListNode getNext() {
        Object next = UnsafeAccess.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
        // A closed end and a missing successor both come back as null, so callers cannot tell them
        // apart.
        if (next == Sentinels.CLOSED) {
            return null;
        }
        return (LockFreeLinkedListNode) next;
    }

    public final void remove() {
        // A node without a successor is never unlinked here, which also makes the tail of the list
        // stay in place.
        if (this.getNext() == null) {
            return;
        }
        retry:
        while (true) {
            long prevOffset = PREV_OFFSET;
            // skip removed predecessors
            LockFreeLinkedListNode prev;
            // Walks back over removed predecessors until a live node or null is reached.
            for (prev = (LockFreeLinkedListNode) UnsafeAccess.UNSAFE.getObjectVolatile(this, prevOffset);
                 prev != null && prev.isRemoved();
                 prev = (LockFreeLinkedListNode) UnsafeAccess.UNSAFE.getObjectVolatile(prev, prevOffset)) {
            }
            LockFreeLinkedListNode next = this.getNext();
            while (true) {
                LockFreeLinkedListNode current = next;
                // skip removed successors while a further node exists
                if (current.isRemoved()) {
                    next = current.getNext();
                    if (next != null) {
                        continue;
                    }
                }
                while (true) {
                    Object currentPrev = UnsafeAccess.UNSAFE.getObjectVolatile(current, prevOffset);
                    // A successor whose `prev` is already null keeps null rather than gaining a
                    // link back.
                    LockFreeLinkedListNode newPrev = currentPrev == null ? null : prev;
                    Unsafe casUnsafe;
                    do {
                        casUnsafe = UnsafeAccess.UNSAFE;
                        // The successor's `prev` is swapped first, and only after that does the
                        // predecessor's `next` point forward to it.
                        if (casUnsafe.compareAndSwapObject(current, PREV_OFFSET, currentPrev, newPrev)) {
                            if (prev != null) {
                                casUnsafe.putObjectVolatile(prev, NEXT_OFFSET, current);
                            }
                            // If either neighbour became removed meanwhile, the splice may be
                            // stale, so the whole search restarts.
                            if (current.isRemoved() && current.getNext() != null || prev != null && prev.isRemoved()) {
                                continue retry;
                            }
                            return;
                        }
                    } while (casUnsafe.getObjectVolatile(current, prevOffset) == currentPrev);
                }
            }
        }
    }

    public abstract boolean isRemoved();

    /**
     * Lets checked reflection errors from the static block escape without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T { throw (T)t; }
}
