package unnamed;

/**
 * Two ways to offer an element: send, which also takes a Resumable, and trySend, which does not.
 */
public interface ElementSender {
    Object send(Resumable continuation, Object element);

    Object trySend(Object element);
}
