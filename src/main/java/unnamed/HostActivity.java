/*
 * onCreate builds the messenger first because both channel handlers and all four plugin helpers
 * after it take it. Of these, only the localization handler, with this activity as its delegate,
 * and the key responder, which wraps the last helper, are kept in fields. Every key event goes to
 * the key responder, whose callback ignores the result, and then through normal dispatch. The
 * orientation tracker's display listener runs on the tracker's own handler, and onDestroy stops
 * the tracker before the activity's own teardown.
 */
package unnamed;

import android.app.Activity;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.KeyEvent;

// The app's Activity and its start: it creates the engine's messenger and the channels that
// register on it, and tracks the display's rotation while it lives.
public class HostActivity extends Activity {
    public EngineMessenger messenger;
    public ChannelHandler keyResponder;
    public ChannelHandler localization;
    public OrientationTracker orientationTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.messenger = new EngineMessenger();
        this.localization = new ChannelHandler(this.messenger);
        this.localization.delegate = this;
        new ChannelHandler((PluginMessenger) this.messenger);
        new PlatformPluginHelper(this.messenger, 26);
        new PlatformPluginHelper(this.messenger, 28);
        new PlatformPluginHelper(this.messenger, 0);
        this.keyResponder = new ChannelHandler(new PlatformPluginHelper(this.messenger));
        this.orientationTracker = new OrientationTracker(this);
        ((DisplayManager) getSystemService(DISPLAY_SERVICE))
                .registerDisplayListener(this.orientationTracker.displayListener, this.orientationTracker.handler);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        this.keyResponder.onKeyEvent(event, handled -> { });
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        this.orientationTracker.stop();
        super.onDestroy();
    }
}
