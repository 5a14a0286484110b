/*
 * Computes a value once from a supplier under the object's lock, then drops the supplier; a null
 * result is still cached, since the test is on the initializer.
 */
package unnamed;

import java.util.function.Supplier;

public final class LazyValue {
    private Supplier initializer;
    private Object value;

    public LazyValue(Supplier initializer) {
        this.initializer = initializer;
    }

    public final synchronized Object getValue() {
        if (this.initializer != null) {
            this.value = this.initializer.get();
            this.initializer = null;
        }
        return this.value;
    }

    public final synchronized boolean isInitialized() {
        return this.initializer == null;
    }
}
