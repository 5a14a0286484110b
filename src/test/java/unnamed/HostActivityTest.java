/*
 * Starts HostActivity under Robolectric and drives its engine messenger from the engine's side. It
 * sends method calls on several platform channels and collects the replies, then installs a
 * key-event handler and checks that a key press is forwarded as JSON. Last, it rotates the display
 * and checks the orientation tracker's value before and after the activity is destroyed.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.Surface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

// Also the README's start command: it prints what the engine's side sees and gets back.
@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    @Test
    public void startRegistersChannelsForwardsKeysAndTracksRotation() throws Exception {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        EngineMessenger engine = activity.messenger;
        List<Object> replies = new ArrayList<>();
        MethodCallRecord listen = new MethodCallRecord("listen", null);
        // The scanner's event channel answers a listen call with an envelope that decodes to null.
        engine.send("dev.steenbakker.mobile_scanner/scanner/event", StandardCodecs.METHOD_CODEC.encodeMethodCall(listen),
                bytes -> replies.add("scanner listen: " + StandardCodecs.METHOD_CODEC.decodeEnvelope(bytes)));
        // Localization answers from the app's strings; a registered channel whose handler is not set
        // stays silent; an unregistered name or an unknown method gets an empty reply.
        JSONObject cancel = new JSONObject().put("key", "cancel").put("locale", "de");
        engine.send("flutter/localization", JsonCodecs.METHOD_CODEC.encodeMethodCall(new MethodCallRecord("Localization.getStringResource", cancel)),
                bytes -> replies.add("cancel: " + JsonCodecs.METHOD_CODEC.decodeEnvelope(bytes)));
        for (String name : new String[] {"flutter/localization", "flutter/scribe", "flutter/unregistered"}) {
            engine.send(name, JsonCodecs.METHOD_CODEC.encodeMethodCall(new MethodCallRecord("any", null)),
                    bytes -> replies.add(name + ": " + bytes));
        }
        // Both channels receive a standard-codec listen call; neither reply appears in the
        // expected list.
        for (String name : new String[] {"flutter/spellcheck", "flutter/platform_views_2"}) {
            engine.send(name, StandardCodecs.METHOD_CODEC.encodeMethodCall(listen), bytes -> replies.add(name + ": " + bytes));
        }
        // The replies arrive during send, so the list can be checked right away without running
        // the looper.
        assertEquals(Arrays.asList("scanner listen: null", "cancel: null", "flutter/localization: null",
                "flutter/unregistered: null"), replies);

        // Engine-side key-event handler: it records the decoded JSON and replies with handled set
        // to true.
        engine.setMessageHandler("flutter/keyevent", (bytes, reply) -> {
            replies.add(JsonCodecHolder.INSTANCE.decode(bytes));
            reply.reply(JsonCodecHolder.INSTANCE.encode(Map.of("handled", true)));
        });
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B));
        // Index 4 is the first entry after the four channel replies.
        JSONObject sent = (JSONObject) replies.get(4);
        assertEquals(Arrays.asList("keydown", "b"), Arrays.asList(sent.get("type"), sent.get("character")));

        // Rotation 270 becomes LANDSCAPE_RIGHT once the main looper delivers the display change.
        shadowOf(activity.getDisplay()).setRotation(Surface.ROTATION_270);
        ShadowLooper.idleMainLooper();
        assertEquals(DeviceOrientation.LANDSCAPE_RIGHT, activity.orientationTracker.lastRotation);
        replies.add("rotation: " + activity.orientationTracker.lastRotation);
        // After destroy the tracker no longer follows the display, so the later rotation to 0
        // leaves the last value unchanged.
        controller.destroy();
        shadowOf(activity.getDisplay()).setRotation(Surface.ROTATION_0);
        ShadowLooper.idleMainLooper();
        assertEquals(DeviceOrientation.LANDSCAPE_RIGHT, activity.orientationTracker.lastRotation);
        replies.forEach(System.out::println);
    }
}
