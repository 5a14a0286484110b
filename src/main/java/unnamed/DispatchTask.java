/*
 * A Runnable whose kind selects the action. Kind 1 casts callback to FontCallback and hands it
 * value as a Typeface. Every other kind throws IllegalStateException when run.
 */
package unnamed;

import android.graphics.Typeface;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object value;

    public DispatchTask(int kind, Object callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((FontCallback) callback).onTypefaceRetrieved((Typeface) value);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
