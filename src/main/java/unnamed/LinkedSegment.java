/*
 * Abstract segment node of a lock-free linked list, linked to its previous segment.
 */
package unnamed;

public abstract class LinkedSegment extends LockFreeLinkedListNode {
    protected LinkedSegment(LinkedSegment prev) {
        super(prev);
    }
}
