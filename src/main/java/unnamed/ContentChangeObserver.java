package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver{

    public final int kind;
    public final Object target;

    public ContentChangeObserver(CursorListAdapter adapter) {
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
    public final void onChange(boolean z) {
        Cursor cursor;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                CursorAdapterBase adapter = (CursorListAdapter) obj;
                if (adapter.autoRequery && (cursor = adapter.cursor) != null && !cursor.isClosed()) {
                    adapter.dataValid = adapter.cursor.requery();
                    return;
                }
                return;
            }
            default: {
                super.onChange(z);
                ContentWatcher watcher = (ContentWatcher) obj;
                if (watcher.activeListener != null) {
                    watcher.reload();
                    return;
                }
                return;
            }
        }
    }


}
