/*
 * ValueProvider that always returns the Android Context it was constructed with.
 */
package unnamed;

import android.content.Context;

public final class ContextInstance implements ValueProvider {
    public final Context context;

    public ContextInstance(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return context;
    }
}
