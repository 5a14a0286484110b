/*
 * Holds its parts as final fields; the constructor copies the four object references and the kind,
 * and does not keep the boolean flag.
 */
package unnamed;

// Kind 16: the work initializer's parts.
public final class MultiComponent {
    public final Object executor;
    public final Object eventStore;
    public final Object workScheduler;
    public final Object guard;
    public final int kind;

    public MultiComponent(Object executor, Object eventStore, Object workScheduler, Object guard, int kind,
            boolean flag) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
        this.kind = kind;
    }
}
