/*
 * Static factory for AtomicState cells; the private constructor prevents instances.
 */
package unnamed;

public final class AtomicStates {
    private AtomicStates() {
    }

    public static AtomicState create(Object initial) {
        return new AtomicState(initial);
    }
}
