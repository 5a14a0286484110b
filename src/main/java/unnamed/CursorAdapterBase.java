/*
 * Shared state of cursor-backed adapters: the cursor, a flag for whether its data is valid, and an
 * auto-requery flag.
 */
package unnamed;

import android.database.Cursor;

public class CursorAdapterBase {
    public boolean autoRequery;
    public Cursor cursor;
    public boolean dataValid;
}
