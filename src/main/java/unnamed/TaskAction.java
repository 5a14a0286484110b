/*
 * Runnable whose integer kind picks the action on a stored target. Kind 9 closes the target as a
 * ClosableOutput. Any other kind throws IllegalStateException naming the kind.
 */
package unnamed;

public final class TaskAction implements Runnable {
    public final int kind;
    public final Object target;

    public TaskAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                ((ClosableOutput) target).close();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
