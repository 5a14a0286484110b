/*
 * Wraps another KeyListener and forwards every call to it unchanged. The one exception is
 * onKeyDown, which first offers the delete and forward-delete keys to
 * ChannelHandler.deleteSpanOnKey.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

// Deletes a whole emoji glyph on delete or forward delete; everything else goes to the wrapped listener.
public final class EmojiAwareKeyListener implements KeyListener {
    public final KeyListener wrapped;

    public EmojiAwareKeyListener(KeyListener wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final int getInputType() {
        return wrapped.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        // Short-circuits: other key codes never reach deleteSpanOnKey. Its last argument is true
        // only for forward delete.
        boolean deleted = (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL)
                && ChannelHandler.deleteSpanOnKey(content, event, keyCode == KeyEvent.KEYCODE_FORWARD_DEL);
        // When deleteSpanOnKey handled the key, the wrapped listener never sees that key press.
        return deleted || wrapped.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
        return wrapped.onKeyUp(view, content, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable content, KeyEvent event) {
        return wrapped.onKeyOther(view, content, event);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable content, int states) {
        wrapped.clearMetaKeyState(view, content, states);
    }
}
