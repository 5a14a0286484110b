/*
 * Content observer that serves one of two owners, chosen by the constructor. For a cursor adapter
 * it requeries the cursor on change. For a content watcher it reloads only while a listener is
 * active. Both kinds accept self notifications.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver{

    public final int kind;
    public final Object target;

    public ContentChangeObserver(CursorListAdapter adapter) {
        // `new Handler()` binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        super(new Handler());
        this.kind = 0;
        this.target = adapter;
    }

    public ContentChangeObserver(ContentWatcher watcher, Handler handler) {
        super(handler);
        this.kind = 1;
        this.target = watcher;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        // Both kinds return true, so changes made through this same observer also reach
        // `onChange`.
        switch (this.kind) {
            case 0: {
                return true;
            }
            default: {
                return true;
            }
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        Cursor cursor;
        switch (this.kind) {
            case 0: {
                CursorAdapterBase adapter = (CursorListAdapter) this.target;
                // The requery happens only when auto-requery is on and the cursor exists and is
                // still open. Its boolean result becomes the adapter's validity flag.
                if (adapter.autoRequery && (cursor = adapter.cursor) != null && !cursor.isClosed()) {
                    adapter.dataValid = adapter.cursor.requery();
                    return;
                }
                return;
            }
            default: {
                super.onChange(selfChange);
                ContentWatcher watcher = (ContentWatcher) this.target;
                // With no active listener the change is ignored, so nothing reloads unobserved.
                if (watcher.activeListener != null) {
                    watcher.reload();
                    return;
                }
                return;
            }
        }
    }


}
