/*
 * Double-checked locking: get reads the volatile value without a lock, and only while it still
 * holds the private UNSET sentinel does it lock and call the provider.
 */
package unnamed;

// Calls the wrapped provider once and keeps its result, null included.
public final class LazyProviders implements ValueProvider {
    private static final Object UNSET = new Object();
    private ValueProvider provider;
    private volatile Object value = UNSET;

    private LazyProviders(ValueProvider provider) {
        this.provider = provider;
    }

    public static ValueProvider memoize(ValueProvider provider) {
        // An already-memoizing provider is returned as is, so wrapping twice never nests.
        return provider instanceof LazyProviders ? provider : new LazyProviders(provider);
    }

    @Override
    public final Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = provider.get();
                    value = result;
                    // Dropping the provider lets it be collected; it is never read again once
                    // value no longer holds UNSET.
                    provider = null;
                }
            }
        }
        return result;
    }
}
