/*
 * Exercises bridging code reached mostly through ChannelHandler, built with different arguments
 * for each case. The cases are glyph-aware text deletion, platform channels over an in-memory
 * engine messenger, key events, fragment lifecycle dispatch, a result registry, loader dumps and
 * annotation snapshots. Further cases cover flow operators, a retrying read, typeface callbacks,
 * glyph checks and camera session and zoom control. Replies, callbacks, emitted values and
 * batch-edit markers are all appended to the shared got list in arrival order, so most assertions
 * compare got with an expected sequence. Tests that post to the main looper drain it with
 * Robolectric before asserting.
 */
package unnamed;

import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.Range;
import android.view.KeyEvent;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.RejectedExecutionException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    /**
     * A new list for each test, because JUnit creates a new instance per test method.
     */
    final List<Object> got = new ArrayList<>();
    final EngineMessenger engine = new EngineMessenger();
    final StandardCodecs std = StandardCodecs.METHOD_CODEC;
    final JsonCodecs json = JsonCodecs.METHOD_CODEC;
    final JsonCodecHolder jc = JsonCodecHolder.INSTANCE;
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Turns each reply outcome into one entry: the success value, "code: message" for an error, or
     * the word notImplemented.
     */
    final CallReply reply = new CallReply() {
        public void success(Object r) { got.add(r); }
        public void error(String code, String message, Object details) { got.add(code + ": " + message); }
        public void notImplemented() { got.add("notImplemented"); }
    };

    /**
     * Records the batch-edit bracket around a delete; List.add returns true, so both calls report
     * success.
     */
    final EditorConnection conn = new EditorConnection() {
        public boolean beginBatchEdit() { return got.add("begin"); }
        public boolean endBatchEdit() { return got.add("end"); }
    };

    // "a😀b" with the emoji marked as one glyph and the caret at the given place.
    static SpannableStringBuilder emojiText(int caret) {
        // Index 0 is a, indexes 1 and 2 hold the emoji's surrogate pair, and index 3 is b; the
        // span covers 1 to 3, exactly the pair.
        SpannableStringBuilder text = new SpannableStringBuilder("a\uD83D\uDE00b");
        text.setSpan(new GlyphSpan(), 1, 3, 0);
        Selection.setSelection(text, caret);
        return text;
    }

    @Test
    public void surroundingDeleteTakesWholeGlyphs() {
        SpannableStringBuilder text = emojiText(3);
        // With the caret at 3, deleting one character before it removes both surrogates, inside
        // one begin/end batch.
        assertTrue(ChannelHandler.deleteSurroundingText(conn, text, 1, 0, true));
        assertEquals("ab", text.toString());
        assertEquals(List.of("begin", "end"), got);
        text = emojiText(2);
        // With the caret at 2, between the surrogates, deleting one character after it still
        // removes the whole span.
        assertTrue(ChannelHandler.deleteSurroundingText(conn, text, 0, 1, false));
        assertEquals("ab", text.toString());
    }

    @Test
    public void surroundingDeleteLeavesTextWithoutGlyphsOrWithBadInput() {
        SpannableStringBuilder plain = new SpannableStringBuilder("abc");
        Selection.setSelection(plain, 2);
        // Plain text with no glyph span is left to the default handling.
        assertFalse(ChannelHandler.deleteSurroundingText(conn, plain, 1, 1, false));
        SpannableStringBuilder selected = emojiText(3);
        Selection.setSelection(selected, 1, 3);
        // A non-empty selection, a negative length, null text and a span over a broken pair each
        // return false.
        assertFalse(ChannelHandler.deleteSurroundingText(conn, selected, 1, 0, true));
        assertFalse(ChannelHandler.deleteSurroundingText(conn, emojiText(3), -1, 0, true));
        assertFalse(ChannelHandler.deleteSurroundingText(conn, null, 1, 0, true));
        SpannableStringBuilder broken = emojiText(3);
        // Removing the high surrogate leaves the span over a lone low surrogate; the delete must
        // refuse and keep the text as it is.
        broken.delete(1, 2);
        assertFalse(ChannelHandler.deleteSurroundingText(conn, broken, 1, 0, true));
        assertEquals("a\uDE00b", broken.toString());
        // None of the refused cases opened a batch edit.
        assertEquals(List.of(), got);
    }

    @Test
    public void keyDeleteRemovesTheGlyphInItsDirection() {
        KeyEvent del = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        // The caret at 1 sits before the glyph, so a backward delete has nothing to remove and
        // reports false.
        assertFalse(ChannelHandler.deleteSpanOnKey(emojiText(1), del, false));
        // A delete with shift held is not handled here.
        assertFalse(ChannelHandler.deleteSpanOnKey(emojiText(3), new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, KeyEvent.META_SHIFT_ON), false));
        SpannableStringBuilder text = emojiText(3);
        assertTrue(ChannelHandler.deleteSpanOnKey(text, del, false));
        assertEquals("ab", text.toString());
        text = emojiText(1);
        // With the last argument true, the caret at 1 removes the glyph that follows it.
        assertTrue(ChannelHandler.deleteSpanOnKey(text, del, true));
        assertEquals("ab", text.toString());
    }

    @Test
    public void emojiEditTextsShareOneFactoryAndMarkEmoji() {
        EmojiAwareEditText first = new EmojiAwareEditText(context);
        new ChannelHandler(first);
        // Captured after the first handler, so the second handler can be checked to reuse the same
        // factory instead of creating its own.
        WatcherEditableFactory shared = WatcherEditableFactory.instance;
        new ChannelHandler(new EmojiAwareEditText(context));
        assertSame(shared, WatcherEditableFactory.instance);
        assertNotNull(WatcherEditableFactory.watcherClass);
        first.setText("x\uD83D\uDE00");
        // Setting text with an emoji results in exactly one glyph span over it.
        assertEquals(1, first.getText().getSpans(0, 3, GlyphSpan.class).length);
    }

    @Test
    public void scannerEventsFlowBetweenListenAndCancel() {
        String name = "dev.steenbakker.mobile_scanner/scanner/event";
        ChannelHandler scanner = new ChannelHandler((PluginMessenger) engine);
        // The listen call's reply decodes to null, the first entry of got.
        engine.send(name, std.encodeMethodCall(new MethodCallRecord("listen", null)), bytes -> got.add(std.decodeEnvelope(bytes)));
        engine.setMessageHandler(name, (bytes, r) -> got.add(std.decodeEnvelope(bytes)));
        // Right after posting, got still holds only the listen reply; the event arrives once the
        // looper is drained.
        scanner.postEvent(Map.of("name", "barcode"));
        assertEquals(1, got.size());
        shadowOf(getMainLooper()).idle();
        ((PlatformChannel) scanner.delegate).handleMessage(std.encodeMethodCall(new MethodCallRecord("cancel", null)), bytes -> { });
        // Posted after cancel, so this event must never reach the handler.
        scanner.postEvent(Map.of("name", "late"));
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(null, Map.of("name", "barcode")), got);
    }

    @Test
    public void localizationAnswersOnlyWithAHandler() throws Exception {
        ChannelHandler localization = new ChannelHandler(engine);
        JSONObject args = new JSONObject().put("key", "cancel").put("locale", "fr");
        ByteBuffer call = json.encodeMethodCall(new MethodCallRecord("Localization.getStringResource", args));
        // With no delegate set, no reply arrives, so got stays empty.
        engine.send("flutter/localization", call, bytes -> got.add(json.decodeEnvelope(bytes)));
        assertEquals(List.of(), got);
        // An app whose package is "android", so the framework's strings are its own.
        localization.delegate = new ContextWrapper(context) {
            public String getPackageName() { return "android"; }
        };
        engine.send("flutter/localization", call, bytes -> got.add(json.decodeEnvelope(bytes)));
        // An unknown method is answered with a null reply buffer, the second entry.
        engine.send("flutter/localization", json.encodeMethodCall(new MethodCallRecord("other", null)), got::add);
        assertEquals(Arrays.asList("Annuler", null), got);
    }

    @Test
    public void keyEventsGoToTheFrameworkAndBack() throws Exception {
        engine.setMessageHandler("flutter/keyevent", (bytes, r) -> {
            got.add(jc.decode(bytes));
            // Replies as the framework would, marking the event as handled.
            r.reply(jc.encode(Map.of("handled", true)));
        });
        ChannelHandler keys = new ChannelHandler(new PlatformPluginHelper(engine));
        // An ACTION_MULTIPLE event is answered false without sending anything; only one decoded
        // message reaches the handler.
        keys.onKeyEvent(new KeyEvent(KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A), got::add);
        keys.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A), got::add);
        // got is [false, sent message, true] at this point; removing the middle entry leaves the
        // two callback results.
        JSONObject sent = (JSONObject) got.remove(1);
        // The sent message has 12 fields, and type, character and key code come from the key-up
        // event.
        assertEquals(List.of(12, "keyup", "a", KeyEvent.KEYCODE_A), List.of(sent.length(), sent.get("type"), sent.get("character"), sent.get("keyCode")));
        assertEquals(List.of(false, true), got);
    }

    @Test
    public void keyboardStateComesFromTheFirstResponder() {
        // With no keyboard manager, even an unknown method is answered with an empty map.
        new ChannelHandler(new KeyboardManagerHolder(null)).handleMethodCall(new MethodCallRecord("any", null), reply);
        PressedKeysResponder responder = new PressedKeysResponder();
        responder.pressedKeys.put(4L, 97L);
        ChannelHandler state = new ChannelHandler(new KeyboardManagerHolder(new KeyboardManager(new Object[] {responder})));
        state.handleMethodCall(new MethodCallRecord("getKeyboardState", null), reply);
        state.handleMethodCall(new MethodCallRecord("other", null), reply);
        // The first responder's pressed keys are returned as given, and other methods are not
        // implemented.
        assertEquals(List.of(Map.of(), Map.of(4L, 97L), "notImplemented"), got);
    }

    @Test
    public void basicMessageChannelDecodesHandlesAndReplies() {
        ChannelBridge channel = new ChannelBridge(engine, "chan", jc, null);
        channel.setMessageHandler((message, r) -> r.sendReply(Map.of("echo", message)));
        engine.send("chan", jc.encode("hi"), bytes -> got.add(jc.decode(bytes).toString()));
        // A throwing handler must not break the channel: the sender gets a null reply and nothing
        // is thrown.
        channel.setMessageHandler((message, r) -> { throw new IllegalStateException("boom"); });
        engine.send("chan", jc.encode("hi"), got::add);
        assertEquals(Arrays.asList("{\"echo\":\"hi\"}", null), got);
    }

    @Test
    public void fragmentEventsGoToTheParentManagerFirst() {
        FragmentHost host = new FragmentHost(null);
        ScreenFragmentManager top = new ScreenFragmentManager(null, host);
        ScreenFragment fragment = new ScreenFragment(top);
        ChannelHandler nested = new ScreenFragmentManager(fragment, host).lifecycleDispatcher;
        // Stopping works while the parent's callback list is empty.
        nested.dispatchStop(fragment, false);
        ((List<Object>) top.lifecycleDispatcher.delegate).add("callback");
        assertThrows(UnsupportedOperationException.class, () -> nested.dispatchStart(fragment, false));
        ((List<Object>) top.lifecycleDispatcher.delegate).set(0, null);
        // A null entry in the parent's list surfaces as a NullPointerException during detach.
        assertThrows(NullPointerException.class, () -> nested.dispatchDetach(fragment, false));
    }

    @Test
    public void unregisteringAKeyDropsItsPendingResults() {
        ResultRegistry registry = new ResultRegistry();
        // k2 counts as launched, so its request-code mapping must survive clearing while k1's does
        // not.
        registry.launchedKeys.add("k2");
        for (int code : new int[] {1, 2}) {
            String key = "k" + code;
            registry.keyRequestCodes.put(key, code);
            registry.requestCodeKeys.put(code, key);
            registry.callbacks.put(key, "callback");
            registry.parsedResults.put(key, "parsed");
            registry.pendingResults.putParcelable(key, new ResultRecord(-1, null));
            new ChannelHandler(registry, key, null).clearPendingResult();
        }
        assertEquals(Map.of("k2", 2), registry.keyRequestCodes);
        assertEquals(Map.of(2, "k2"), registry.requestCodeKeys);
        // Callbacks, parsed results and pending results go for both keys, launched or not.
        assertTrue(registry.callbacks.isEmpty() && registry.parsedResults.isEmpty() && registry.pendingResults.isEmpty());
        registry.lifecycleContainers.put("k2", "container");
        // The lifecycle container entry is a plain string, so the exception shows that clearing k2
        // also reaches its container.
        assertThrows(UnsupportedOperationException.class, () -> new ChannelHandler(registry, "k2", null).clearPendingResult());
    }

    static final class Owner implements LoaderOwner {
    }

    @Test
    public void loaderManagerDumpsItsLoaders() {
        ModelStore store = new ModelStore();
        ChannelHandler manager = new ChannelHandler(new Owner(), store);
        // Two handlers on the same store share one delegate.
        assertSame(manager.delegate, new ChannelHandler(new Owner(), store).delegate);
        assertTrue(manager.toString().matches("LoaderManager\\{\\p{XDigit}+ in Owner\\{\\p{XDigit}+}}"));
        StringWriter out = new StringWriter();
        manager.dump("", new PrintWriter(out, true));
        // With no loaders, the dump writes nothing, not even a header.
        assertEquals("", out.toString());
        LoaderRegistry.Table loaders = ((LoaderRegistry) manager.delegate).loaders;
        LoaderEntry.Loader loader = new LoaderEntry.Loader();
        loader.started = true;
        // One loader at key 7 in the table's parallel arrays.
        loaders.size = 1;
        loaders.keys = new int[] {7};
        loaders.values = new Object[] {new LoaderEntry(loader, null, "data")};
        manager.dump("", new PrintWriter(out, true));
        String dump = out.toString();
        // The dump lists each loader by key with its state flags and data.
        assertTrue(dump.startsWith("Loaders:\n  #7: LoaderInfo{") && dump.contains("mStarted=true mContentChanged=false") && dump.contains("mData=String{"));
    }

    @Test
    @Deprecated
    public void annotationsKeepTheLastOfEachType() throws Exception {
        ChannelHandler field = new ChannelHandler("id");
        // A new field starts with no annotations.
        assertEquals(Map.of(), field.toSnapshot().properties);
        Deprecated first = getClass().getMethod("annotationsKeepTheLastOfEachType").getAnnotation(Deprecated.class);
        Deprecated last = Old.class.getAnnotation(Deprecated.class);
        field.putAnnotation(first);
        NamedAnnotations snapshot = field.toSnapshot();
        field.putAnnotation(last);
        // The snapshot taken earlier keeps the first annotation after a later put.
        assertEquals(Map.of(Deprecated.class, first), snapshot.properties);
        // A later annotation of the same type replaces the earlier one in new snapshots.
        assertEquals(Map.of(Deprecated.class, last), field.toSnapshot().properties);
    }

    @Deprecated(since = "2")
    static final class Old {
    }

    /**
     * Completion callback for direct invokeSuspend calls; its result is ignored.
     */
    static final Continuation<Object> DONE = new Continuation<Object>() {
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) { }
    };

    /**
     * Records each emitted value and returns Unit, as a collector step must.
     */
    final Collector collect = (value, c) -> got.add(value) ? Unit.INSTANCE : null;

    @Test
    public void flowOperatorsCatchFilterAndPeek() {
        ChannelHandler each = new ChannelHandler(22, new CallbackBridge(1, List.of(1, 11, 2, 12)), (ItemAction) v -> got.add("saw " + v));
        new ChannelHandler(21, each, (Transform) v -> (Integer) v % 10).invokeSuspend(collect, DONE);
        // Every element passes the peek action first, but only 1 and 2 reach the collector.
        assertEquals(List.of("saw 1", 1, "saw 11", "saw 2", 2, "saw 12"), got);
        got.clear();
        Iterable<Object> failing = () -> { throw new IllegalStateException("up"); };
        FailureAction fallback = (collector, cause, c) -> collector.emit("caught " + cause.getMessage(), c);
        // The source throws as soon as it is iterated, so the peek action never runs and the
        // fallback emits "caught up".
        new ChannelHandler(20, new ChannelHandler(22, new CallbackBridge(1, failing), (ItemAction) got::add), fallback).invokeSuspend(collect, DONE);
        new ChannelHandler(20, each, fallback).invokeSuspend(collect, DONE);
        assertEquals("caught up", got.get(0));
        // One caught message plus the eight entries from the second run over the four-element
        // source without failure.
        assertEquals(9, got.size());
        Collector broken = (value, c) -> { throw new IllegalArgumentException("down"); };
        // The fallback does not catch an exception thrown by the downstream collector; it is
        // rethrown.
        assertThrows(IllegalArgumentException.class, () -> new ChannelHandler(20, each, fallback).invokeSuspend(broken, DONE));
    }

    @Test
    public void readRetriesOnceAfterARecovery() {
        int[] reads = new int[1];
        ReadSession flaky = new ReadSession() {
            public Object read(ReadRequest r) throws Exception {
                // Throws on every call except the second; reads counts calls.
                if (reads[0]++ != 1) throw new IOException("read " + reads[0]);
                return "value";
            }
            // Recovery is allowed while fewer than four reads have been made.
            public boolean recover(String operation, String key, Exception error) { return reads[0] < 4; }
        };
        ChannelHandler read = new ChannelHandler(33, new CallbackBridge(14, reply), flaky);
        for (int i = 0; i < 3; i++) read.onData(new ReadRequest());
        read.onError(new Exception("gone"));
        // First request: read 1 fails, recovery allows a retry, read 2 returns value. Second: read
        // 3 fails and its retry read 4 fails, so only that error is reported; there is no second
        // retry. Third: read 5 fails and recovery is refused because 5 is not below 4. The last
        // entry comes from onError.
        assertEquals(List.of("value", "Exception encountered: read 4", "Exception encountered: read 5", "Exception encountered: gone"), got);
    }

    @Test
    public void typefaceResultsReachTheirCallback() {
        FontCallback callback = new FontCallback() {
            public void onTypefaceRetrieved(Typeface typeface) { got.add(typeface); }
            public void onTypefaceRequestFailed(int reason) { got.add(reason); }
        };
        // The inline executor runs each callback before onTypefaceResult returns.
        ChannelHandler fonts = new ChannelHandler(32, callback, (CallbackExecutor) Runnable::run);
        fonts.onTypefaceResult(new TypefaceResult(0, Typeface.DEFAULT));
        fonts.onTypefaceResult(new TypefaceResult(-3, null));
        // A zero result code delivers the typeface; a nonzero code is passed on as the failure
        // reason.
        assertEquals(List.of(Typeface.DEFAULT, -3), got);
    }

    @Test
    public void glyphCheckIsCachedPerMatch() {
        // A flatbuffer table at 4 whose 4-byte vtable lacks field 8.
        ByteBuffer table = ByteBuffer.allocate(8).putShort(0, (short) 4).putInt(4, 4);
        GlyphMatch match = new GlyphMatch(new GlyphMatch.Metadata(table, 4));
        ChannelHandler checker = new ChannelHandler(new ChannelBridge(engine, "emoji", null, null), null, new GlyphChecker());
        // Robolectric's legacy graphics mode finds no glyphs.
        assertFalse(checker.checkGlyphs("a\uD83D\uDE00", 1, 3, match));
        // The check stores its outcome in the match.
        assertEquals(1, match.glyphState);
        match.glyphState = 2;
        // Forcing the stored state changes the answer, so a stored state is used instead of
        // measuring again.
        assertTrue(checker.checkGlyphs("a\uD83D\uDE00", 1, 3, match));
    }

    @Test
    public void cameraOpensOnItsExecutor() {
        // Registers a camera with id "0" with the shadow camera manager so it can be opened.
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        new ChannelHandler(new CameraManagerProvider(context), new CameraThreads(new Handler(getMainLooper())))
                .openCamera("0", new CameraDevice.StateCallback() {
                    public void onOpened(CameraDevice camera) { got.add(camera.getId()); }
                    public void onDisconnected(CameraDevice camera) { }
                    public void onError(CameraDevice camera, int error) { got.add(error); }
                });
        // The open is posted to the main-looper handler, so the callback fires only after draining
        // it.
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("0"), got);
    }

    @Test
    public void sessionStatesReachEveryCallback() {
        CameraCaptureSession.StateCallback callback = new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession session) { got.add("configured"); }
            public void onConfigureFailed(CameraCaptureSession session) { got.add("failed"); }
            public void onClosed(CameraCaptureSession session) { got.add(session); }
        };
        CompatCaptureSession session = new CompatCaptureSession();
        // The same callback appears twice, so each notification must reach both list entries, in
        // order.
        ChannelHandler states = new ChannelHandler(31, session, new CallbackList(List.of(callback, callback)));
        states.notifySessionConfigured("");
        states.notifyConfigureFailed("");
        states.notifySessionClosed("");
        assertEquals(List.of("configured", "configured", "failed", "failed", session, session), got);
    }

    @Test
    public void zoomRatioStaysInRangeAndIsCleared() {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(chars).set(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES, new int[] {0, 1});
        ChannelHandler zoom = new ChannelHandler(30, new ZoomCameraInfo(new CharacteristicsStore(chars)), new Range<>(1f, 8f));
        RequestControl control = new RequestControl();
        // Before the active array size is set in the characteristics, the lookup throws.
        assertThrows(NullPointerException.class, zoom::getSensorArraySize);
        zoom.applyZoomRatio(8f, control);
        // Setting the range maximum writes both the ratio and a settings override at default
        // priority.
        assertEquals(Map.of(CaptureRequest.CONTROL_ZOOM_RATIO, 8f, CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1), control.options.get(OptionPriority.DEFAULT));
        // A ratio below the range minimum of 1 is rejected.
        assertThrows("Failed requirement.", IllegalArgumentException.class, () -> zoom.applyZoomRatio(0.9f, control));
        zoom.clearZoomRatio(control);
        // Clearing removes both options, leaving an empty map.
        assertEquals(Map.of(), control.options.get(OptionPriority.DEFAULT));
        Rect sensor = new Rect(0, 0, 40, 30);
        shadowOf(chars).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, sensor);
        assertEquals(sensor, zoom.getSensorArraySize());
    }

    @Test
    public void processorOutputsAreKeptOrClosed() {
        ClosableOutput output = () -> got.add("closed");
        SurfaceProcessorState processor = new SurfaceProcessorState(Runnable::run);
        ChannelHandler callback = new ChannelHandler(16, new OutSurfaceSpec(2), new ProcessorRef(processor));
        callback.onData(output);
        // A live processor keeps the output.
        assertEquals(Set.of(output), processor.outputs);
        processor.released.set(true);
        // Once the processor is released, an arriving output is closed instead, and so is one
        // whose executor rejects the task.
        callback.onData(output);
        new ChannelHandler(16, null, new ProcessorRef(new SurfaceProcessorState(r -> { throw new RejectedExecutionException(); }))).onData(output);
        assertEquals(List.of("closed", "closed"), got);
        callback.onFailure(new CancellationException());
        new ChannelHandler(16, new OutSurfaceSpec(5), null).onFailure(new IllegalStateException());
        // The failure logged for the second handler is the second entry under this tag.
        assertEquals("Downstream node failed to provide Surface. Target: PREVIEW|IMAGE_CAPTURE",
                ShadowLog.getLogsForTag("DualSurfaceProcessorNode").get(1).msg);
    }
}
