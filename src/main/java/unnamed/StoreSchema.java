/*
 * Holds one Context reference exactly as passed to the constructor.
 */
package unnamed;

import android.content.Context;

public final class StoreSchema {
    public final Context context;

    public StoreSchema(Context context) {
        this.context = context;
    }
}
