/*
 * Tests PlatformPluginHelper, whose many constructors each set up a different behaviour from their
 * arguments (a kind number, a state holder, a messenger or a callback). Each test builds one form
 * and checks its effects, using Robolectric for activities, views, the clipboard, content
 * providers and package data. Channel tests run on an in-memory EngineMessenger: call plays the
 * Dart side, encoding a MethodCallRecord, sending it and returning whatever reply came back before
 * send returned. Other tests cover sign-in results, content URIs, system UI flags and haptics, key
 * listeners and emoji, camera frames, capture options, task completion, intent-sender results,
 * transport wiring and renderer attach and detach. Results that come back through callbacks are
 * collected in got, in order, so tests read them by index.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.view.PointerIcon;
import android.view.View;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    final Application app = RuntimeEnvironment.getApplication();
    final EngineMessenger engine = new EngineMessenger();
    final List<Object> got = new ArrayList<>();

    // Plays the Dart side: sends a call on a channel and gives the decoded reply, "no reply", or the
    // error envelope's code and message.
    Object call(String channel, MethodCodec codec, String method, Object args) {
        // One-element array because the lambda can only capture an effectively final local. If no
        // handler replies while send runs, the "no reply" placeholder is what comes back.
        Object[] reply = {"no reply"};
        engine.send(channel, codec.encodeMethodCall(new MethodCallRecord(method, args)), bytes -> {
            try {
                reply[0] = codec.decodeEnvelope(bytes);
            } catch (IllegalStateException error) {
                // decodeEnvelope signals an error envelope by throwing IllegalStateException, so
                // its message becomes the reply.
                reply[0] = error.getMessage();
            }
        });
        return reply[0];
    }

    PlatformPluginHelper ui() {
        PlatformUiState state = new PlatformUiState();
        // setup() takes the activity through creation and resume, so it has a window and a decor
        // view for the UI tests.
        state.activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        return new PlatformPluginHelper(0, state);
    }

    @Test
    public void signInStoreIsSharedReadOnCreationAndCleared() {
        SharedPreferences prefs = SignInPreferences.getInstance(app).prefs;
        // The stored options value is cut-off JSON, and getInstance below must still succeed when
        // it is there.
        prefs.edit().putString("defaultGoogleSignInAccount", "7").putString("googleSignInOptions:7", "{scopes:").commit();
        PlatformPluginHelper store = PlatformPluginHelper.getInstance(new ContextWrapper(app));
        // Passing a ContextWrapper or the application itself yields the same instance, so the
        // store is shared whatever context is handed in.
        assertSame(store, PlatformPluginHelper.getInstance(app));
        assertSame(SignInPreferences.getInstance(app), new PlatformPluginHelper(app).getPayload());
        store.clearStorage();
        // clearStorage removes every key, including both seeded ones.
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void googleIdTokenBecomesSignInSuccessAndFailuresMapToCodes() throws Exception {
        // got::add is the result sink, so successes and failures land in got in the order they are
        // reported.
        PlatformPluginHelper helper = new PlatformPluginHelper(new CredentialClient() { }, got::add);
        CustomCredentialEntry entry = new CustomCredentialEntry();
        entry.type = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
        entry.data = new Bundle();
        entry.data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", "ann@example.com");
        CredentialResponse response = new CredentialResponse();
        response.credential = entry;
        // With only the ID in the bundle, parsing throws instead of reporting a failure, so the
        // test expects the exception to escape from onResult.
        assertThrows(CredentialParseException.class, () -> helper.onResult(response));
        entry.data.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", "tok");
        entry.data.putParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.parse("https://example.com/a.png"));
        helper.onResult(response);
        GoogleIdTokenData data = ((SignInSuccess) got.get(0)).credential;
        // The picture URI comes back as its string, and a display name that was never set stays
        // null.
        assertEquals(Arrays.asList("ann@example.com", "tok", "https://example.com/a.png", null),
                Arrays.asList(data.id, data.idToken, data.profilePictureUri, data.displayName));
        // A credential that is not a CustomCredentialEntry gives UNEXPECTED_CREDENTIAL_TYPE, with
        // the credential itself named in the message.
        response.credential = "password";
        helper.onResult(response);
        assertEquals(SignInErrorCode.UNEXPECTED_CREDENTIAL_TYPE, ((SignInFailure) got.get(1)).type);
        assertEquals("Unexpected credential type: password", ((SignInFailure) got.get(1)).message);
        helper.reportError(new CancelledFailure("closed"));
        helper.reportError(new GetCredentialProviderConfigurationException("no provider"));
        helper.reportError(new CredentialRequestException("other", "odd") { });
        List<Object> codes = new ArrayList<>();
        for (Object failure : got.subList(2, 5)) {
            codes.add(((SignInFailure) failure).type + " " + ((SignInFailure) failure).message);
        }
        // Cancellation maps to CANCELED, a provider configuration exception to
        // PROVIDER_CONFIGURATION_ISSUE, and any other request exception to UNKNOWN, each one
        // keeping its message.
        assertEquals(Arrays.asList("CANCELED closed", "PROVIDER_CONFIGURATION_ISSUE no provider", "UNKNOWN odd"), codes);
    }

    @Test
    public void scribeSpellcheckAndPlatformViewCallsReachTheHandlerSet() {
        PlatformPluginHelper scribe = new PlatformPluginHelper(engine, 26);
        PlatformPluginHelper spell = new PlatformPluginHelper(engine, 28);
        PlatformPluginHelper views = new PlatformPluginHelper(engine, 0);
        // The spellcheck channel has no handler yet, so no reply comes during send.
        assertEquals("no reply", call("flutter/spellcheck", StandardCodecs.METHOD_CODEC, "SpellCheck.initiateSpellCheck", null));
        // The echo handler answers with the method name and the arguments' string form, which
        // shows how each codec decoded them.
        PlatformCallHandler echo = (c, result) -> result.success(c.method + " " + c.arguments);
        scribe.setPayload(echo);
        spell.setPayload(echo);
        views.setPayload(echo);
        // Scribe uses the JSON codec while the other two channels use the standard codec; null
        // arguments arrive as null.
        assertEquals("Scribe.isFeatureAvailable null", call("flutter/scribe", JsonCodecs.METHOD_CODEC, "Scribe.isFeatureAvailable", null));
        assertEquals("SpellCheck.initiateSpellCheck [en, tpyo]", call("flutter/spellcheck", StandardCodecs.METHOD_CODEC,
                "SpellCheck.initiateSpellCheck", Arrays.asList("en", "tpyo")));
        assertEquals("create {width=1.5}", call("flutter/platform_views_2", StandardCodecs.METHOD_CODEC, "create",
                Map.of("width", 1.5)));
    }

    @Test
    public void mouseCursorCallsSetThePointerOrAnswerTheErrors() {
        View view = new View(app);
        // The holder starts with a null delegate, so cursor calls get no reply until one is set.
        HandlerHolder holder = new HandlerHolder(0, null);
        PlatformPluginHelper cursor = new PlatformPluginHelper(0, holder);
        new MethodChannelLink(engine, "flutter/mousecursor", StandardCodecs.METHOD_CODEC).setHandler(cursor);
        Map<String, Object> text = new java.util.HashMap<>(Map.of("kind", "text"));
        assertEquals("no reply", call("flutter/mousecursor", StandardCodecs.METHOD_CODEC, "activateSystemCursor", text));
        holder.delegate = new DelegatingProvider(0, view);
        // With a view as the delegate, the kind "text" sets that view's pointer icon to TYPE_TEXT,
        // and the call answers true.
        assertEquals(true, call("flutter/mousecursor", StandardCodecs.METHOD_CODEC, "activateSystemCursor", text));
        assertEquals(PointerIcon.TYPE_TEXT, view.getPointerIcon().getType());
        // A direct call with a null method is reported through error with the code "error" and the
        // message "Unhandled error: null".
        cursor.handleMethodCall(new MethodCallRecord(null, null), new CallReply() {
            public void success(Object result) { }
            public void error(String code, String message, Object details) { got.add(code + ": " + message); }
            public void notImplemented() { }
        });
        assertEquals(List.of("error: Unhandled error: null"), got);
        // A delegate that is not a View makes the cast fail, and the ClassCastException's message
        // comes back in the error reply.
        holder.delegate = new DelegatingProvider(0, "not a view");
        assertTrue(((String) call("flutter/mousecursor", StandardCodecs.METHOD_CODEC, "activateSystemCursor", text))
                .startsWith("error: Error when setting cursors: class java.lang.String cannot be cast"));
    }

    // Another app's provider serving a text file.
    public static final class TextProvider extends ContentProvider {
        /**
         * Only onCreate, getType and openFile matter here; openFile serves clip.txt from the test
         * app's files directory, opened read-only.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return "text/plain"; }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), "clip.txt"), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void clipboardTextComesFromTheFirstItem() throws Exception {
        PlatformPluginHelper helper = ui();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        // An empty clipboard gives null.
        assertNull(helper.getClipboardText(null));
        clipboard.setPrimaryClip(ClipData.newPlainText("l", "hi"));
        assertEquals("hi", helper.getClipboardText(ClipboardFormat.PLAIN_TEXT).toString());
        clipboard.setPrimaryClip(ClipData.newRawUri("l", Uri.parse("https://example.com/t")));
        // A non-content URI gives null, and so does a content URI whose authority has no provider
        // registered.
        assertNull(helper.getClipboardText(null));
        clipboard.setPrimaryClip(ClipData.newRawUri("l", Uri.parse("content://other.app/clip")));
        assertNull(helper.getClipboardText(null));
        try (FileWriter out = new FileWriter(new File(app.getFilesDir(), "clip.txt"))) {
            out.write("from a file");
        }
        // Registering the provider under the authority other.app lets the same URI resolve, and
        // the text then comes from the file's contents.
        Robolectric.setupContentProvider(TextProvider.class, "other.app");
        assertEquals("from a file", helper.getClipboardText(null).toString());
    }

    @Test
    public void contentUriUsesTheLongestRoot() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).get();
        PlatformPluginHelper helper = new PlatformPluginHelper(0, activity);
        File files = activity.getFilesDir();
        // Files under images/ map to the root named "my images"; the spaces in both the root and
        // the file name are percent-encoded.
        assertEquals("content://unnamed.app.files/my%20images/a%20b.png",
                helper.getUriForFile(new File(files, "images/a b.png"), "unnamed.app.files").toString());
        // The ".." is resolved before the root is matched, so the path falls under the files root.
        assertEquals("content://unnamed.app.files/files/notes/n.txt",
                helper.getUriForFile(new File(files, "notes/../notes/n.txt"), "unnamed.app.files").toString());
        assertEquals("Failed to find configured root that contains /etc/hosts", assertThrows(IllegalArgumentException.class,
                () -> helper.getUriForFile(new File("/etc/hosts"), "unnamed.app.files")).getMessage());
        // An authority with no configured roots is also refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> helper.getUriForFile(new File(files, "a"), "no.such.provider"));
    }

    @Test
    public void systemUiModesOverlaysAndHaptics() {
        PlatformPluginHelper helper = ui();
        PlatformUiState state = (PlatformUiState) helper.getPayload();
        View decor = state.activity.getWindow().getDecorView();
        helper.setSystemUiMode(UiMode.IMMERSIVE_STICKY);
        // 5894 is SYSTEM_UI_FLAG_IMMERSIVE_STICKY 4096, LAYOUT_FULLSCREEN 1024,
        // LAYOUT_HIDE_NAVIGATION 512, LAYOUT_STABLE 256, FULLSCREEN 4 and HIDE_NAVIGATION 2
        // (4096+1024+512+256+4+2).
        assertEquals(5894, decor.getSystemUiVisibility());
        helper.setSystemUiMode(UiMode.EDGE_TO_EDGE);
        assertTrue(state.edgeToEdge);
        // After switching to edge-to-edge, the state still holds the immersive flags.
        assertEquals(5894, state.systemUiFlags);
        helper.setSystemUiFlags(new ArrayList<>(List.of(UiOverlay.TOP_OVERLAYS, UiOverlay.BOTTOM_OVERLAYS)));
        // Setting overlays clears edge-to-edge mode.
        assertFalse(state.edgeToEdge);
        // With both overlays shown, only LAYOUT_FULLSCREEN 1024 and LAYOUT_STABLE 256 remain
        // (1280).
        assertEquals(1280, decor.getSystemUiVisibility());
        helper.setSystemUiFlags(new ArrayList<>(List.of(UiOverlay.TOP_OVERLAYS)));
        // With only the top overlays, HIDE_NAVIGATION 2 and LAYOUT_HIDE_NAVIGATION 512 are added,
        // 1280+512+2 = 1794, which hides the navigation bar.
        assertEquals(1794, decor.getSystemUiVisibility());
        helper.performHapticFeedback(HapticType.HEAVY_IMPACT);
        // Heavy impact is played as HapticFeedbackConstants.CONTEXT_CLICK (6), and error
        // notification as REJECT (17).
        assertEquals(6, shadowOf(decor).lastHapticFeedbackPerformed());
        helper.performHapticFeedback(HapticType.ERROR_NOTIFICATION);
        assertEquals(17, shadowOf(decor).lastHapticFeedbackPerformed());
    }

    @Test
    public void keyListenersAreWrappedOnce() {
        PlatformPluginHelper helper = new PlatformPluginHelper(6);
        TextKeyListener text = TextKeyListener.getInstance();
        DigitsKeyListener digits = DigitsKeyListener.getInstance();
        EmojiAwareKeyListener wrapped = (EmojiAwareKeyListener) helper.wrapKeyListener(text);
        assertSame(text, wrapped.wrapped);
        // An already wrapped listener comes back unchanged, so wrapping never nests;
        // DigitsKeyListener is left unwrapped, and null stays null.
        assertSame(wrapped, helper.wrapKeyListener(wrapped));
        assertSame(digits, helper.wrapKeyListener(digits));
        assertNull(helper.wrapKeyListener(null));
    }

    @Test
    public void emojiProcessingTurnsOffAndDropsThePendingCallback() {
        EmojiAwareEditText field = new EmojiAwareEditText(app);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(field);
        PlatformPluginHelper helper = new PlatformPluginHelper(field, 0);
        // The helper's payload is a second helper whose payload is the ChannelHandler wrapping the
        // field's EmojiTextWatcher.
        ChannelHandler inner = (ChannelHandler) ((PlatformPluginHelper) helper.getPayload()).getPayload();
        EmojiTextWatcher watcher = (EmojiTextWatcher) inner.delegate;
        Object callback = new Object();
        // This mimics a pending emoji-loader callback, registered both on the watcher and in the
        // loader's list.
        watcher.initCallback = callback;
        EmojiLoader.get().initCallbacks.add(callback);
        helper.setEmojiProcessingEnabled(true);
        // Enabling while already enabled leaves the pending callback registered.
        assertTrue(EmojiLoader.get().initCallbacks.contains(callback));
        helper.setEmojiProcessingEnabled(false);
        assertFalse(watcher.enabled);
        // Disabling clears the watcher's flag and takes its callback out of the loader's list.
        assertFalse(EmojiLoader.get().initCallbacks.contains(callback));
        // One letter and two surrogate pairs make 5 chars, hence the span range 0 to 5.
        field.append("a\uD83D\uDE00\uD83C\uDF89");
        assertEquals(0, field.getText().getSpans(0, 5, GlyphSpan.class).length);
        helper.setEmojiProcessingEnabled(true);
        assertTrue(watcher.enabled);
        // Turning processing back on adds spans to text typed while it was off, one GlyphSpan per
        // emoji.
        assertEquals(2, field.getText().getSpans(0, 5, GlyphSpan.class).length);
    }

    @Test
    public void cameraImagesAreWrappedWithTheirSizeAndTime() {
        CameraTest.Frame frame = new CameraTest.Frame(CameraTest.image(0, 4, new byte[16]),
                new FixedImageInfo(new ImageMetadata(null, Tags.EMPTY, 77)));
        // wrapImage returns null for a null frame.
        assertNull(PlatformPluginHelper.wrapImage(null));
        ImageProxyFrame image = PlatformPluginHelper.wrapImage(frame);
        // Width and height come from the frame's image, and the timestamp 77 comes from its
        // metadata.
        assertEquals(Arrays.asList(4, 4, 77L), Arrays.asList(image.getWidth(), image.getHeight(), image.info().timestamp()));
        PlatformPluginHelper reader = new PlatformPluginHelper(0, CameraTest.reader(() -> frame));
        assertEquals(640, reader.getWidth());
        // acquireLatestImage wraps whatever frame the supplier returns and keeps it as source.
        assertSame(frame, ((ImageProxyFrame) reader.acquireLatestImage()).source);
        // Runnable::run runs the listener at once, and the listener gets the reader itself.
        reader.addImageListener(got::add, Runnable::run);
        assertEquals(List.of(reader), got);
    }

    @Test
    public void targetOptionsRuntimeConfigQuirksAndHolders() {
        MutableOptions named = MutableOptions.create();
        named.insert(TargetOptionKeys.TARGET_NAME, "back");
        // createRuntimeConfig copies the options: the later change to "front" is not seen, and the
        // config also carries CaptureTarget as the target class.
        CaptureConfigHolder config = new PlatformPluginHelper(named).createRuntimeConfig();
        named.insert(TargetOptionKeys.TARGET_NAME, "front");
        assertEquals(Map.of(TargetOptionKeys.TARGET_CLASS, CaptureTarget.class, TargetOptionKeys.TARGET_NAME, "back"), config.options.values);
        PlatformPluginHelper fresh = new PlatformPluginHelper(40);
        assertEquals(4, fresh.getKind());
        // With no name given, one is made from the CaptureTarget class name followed by a dash.
        assertTrue(((String) ((MutableOptions) fresh.getPayload()).retrieve(TargetOptionKeys.TARGET_NAME, null)).startsWith("unnamed.CaptureTarget-"));
        MutableOptions wrong = MutableOptions.create();
        wrong.insert(TargetOptionKeys.TARGET_CLASS, String.class);
        // A target class other than CaptureTarget is refused, and the message ends with the class
        // that was given.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> new PlatformPluginHelper(wrong)).getMessage()
                .endsWith(": class java.lang.String"));
        // The refused options are not given a generated name.
        assertNull(wrong.retrieve(TargetOptionKeys.TARGET_NAME, null));
        assertNull(new PlatformPluginHelper(5).getPayload());
        assertNull(new PlatformPluginHelper(24).getPayload());
        assertTrue(new PlatformPluginHelper(6).getPayload() instanceof SharedState);
        Map<String, Integer> lru = (Map<String, Integer>) new PlatformPluginHelper(18).getPayload();
        lru.put("a", 1);
        lru.put("b", 2);
        lru.get("a");
        // Kind 18 gives an access-ordered map: reading "a" moves it behind "b".
        assertEquals(List.of("b", "a"), new ArrayList<>(lru.keySet()));
        assertEquals(3, new PlatformPluginHelper("s").getKind());
        assertEquals("ResolvedFeatureGroup(features=[zoom])", new PlatformPluginHelper(1, new LinkedHashSet<>(List.of("zoom"))).toString());
        assertEquals("[Result: <Value: 5>]", new PlatformPluginHelper(17, 5).toString());
    }

    @Test
    public void resourcesTasksAndIntentSenderResults() {
        PlatformPluginHelper resource = new PlatformPluginHelper(new ResourceScope() { });
        // markCreated moves the shared atomic state to CREATED.
        resource.markCreated();
        AtomicState state = (AtomicState) resource.getPayload();
        assertEquals(ResourceState.CREATED, state.value);
        state.value = ResourceState.CREATING;
        // Once the state has been set back to CREATING, markCreated throws NullPointerException,
        // as this test expects.
        assertThrows(NullPointerException.class, resource::markCreated);
        boolean[] closed = {false};
        // onClosed closes the wrapped resource whatever exception it is given.
        new PlatformPluginHelper(0, (CloseableResource) () -> closed[0] = true).onClosed(new Exception());
        assertTrue(closed[0]);
        TaskBundle task = new TaskBundle(null, null, null, 0);
        CompletionSource source = new CompletionSource();
        source.completer = new Completer();
        task.completion = source;
        new PlatformPluginHelper(10, task).onFailure(new Exception("gone"));
        new PlatformPluginHelper(10, task).handleResult("late");
        // The failure completes the completer exceptionally first, and the later result does not
        // replace it.
        assertTrue(((Completer) source.completer).isCompletedExceptionally());
        source.completer = new Completer();
        new PlatformPluginHelper(11, task).handleResult("x");
        new PlatformPluginHelper(10, task).handleResult("x");
        // After a kind 11 and a kind 10 result on the same task, the fresh completer is done.
        assertTrue(((Completer) source.completer).isDone());
        ScreenFragmentManager manager = new ScreenFragmentManager(null, null);
        ScreenFragment fragment = new ScreenFragment(manager);
        manager.store.active.put("f0", fragment);
        // Pending launches are matched to results in the order they were added; the first names a
        // fragment that is not active.
        manager.pendingIntentSenders.add(new IntentSenderLaunch("gone", 1));
        manager.pendingIntentSenders.add(new IntentSenderLaunch("f0", 7));
        PlatformPluginHelper results = new PlatformPluginHelper(0, manager);
        results.onActivityResult(new ResultRecord(1, null));
        // The first result goes to the "gone" entry, which has no active fragment, so f0 receives
        // nothing.
        assertNull(fragment.result);
        results.onActivityResult(new ResultRecord(-1, new Intent("done")));
        results.onActivityResult(new ResultRecord(2, null));
        // The second result reaches f0 with request code 7, and the third, which has no pending
        // launch left, does not overwrite it.
        assertEquals(Arrays.asList(7, -1, "done"), Arrays.asList(fragment.requestCode, fragment.result.resultCode, fragment.result.data.getAction()));
    }

    @Test
    public void transportWiringBuildsEachServiceOnceWhenAsked() {
        TransportComponent component = new PlatformPluginHelper(0, app).setUpStorageManager();
        LocalEventStore store = (LocalEventStore) component.eventStore.get();
        // The event store and the runtime are built once and then returned again on each get, and
        // the store keeps the application as its schema context.
        assertSame(store, component.eventStore.get());
        assertSame(app, store.schema.context);
        assertSame(component.runtime.get(), component.runtime.get());
        assertSame(app, ((KeyValue) component.backendRegistry.get()).first);
        PlatformPluginHelper stores = new PlatformPluginHelper(25, new DelegatingProvider(21, new ContextInstance(app)));
        // Kind 25 builds a new store on every get.
        assertNotSame(stores.get(), stores.get());
        // Setting up with a null context throws IllegalStateException rather than returning a
        // component.
        assertEquals("android.content.Context must be set", assertThrows(IllegalStateException.class,
                () -> new PlatformPluginHelper(0, null).setUpStorageManager()).getMessage());
    }

    @Test
    public void rendererAttachDetachAndReattach() {
        SurfaceViewState surface = new SurfaceViewState();
        surface.view = new View(app);
        surface.uiListener = "display listener";
        surface.renderer = new FlutterRenderer();
        surface.renderer.addIsDisplayingFlutterUiListener(surface.uiListener);
        FlutterRenderer old = surface.renderer;
        FlutterRenderer renderer = new FlutterRenderer();
        PlatformPluginHelper target = new PlatformPluginHelper(0, surface);
        target.setRenderer(renderer);
        // Setting a new renderer takes the display listener off the old one.
        assertTrue(old.listeners.isEmpty());
        target.reattachRenderer();
        // Reattaching registers the surface's listener on the new renderer.
        assertEquals(Set.of("display listener"), renderer.listeners);
        target.detachRenderer();
        // Detaching makes the view fully transparent, drops the renderer and unregisters the
        // listener from it.
        assertEquals(0f, surface.view.getAlpha(), 0f);
        assertNull(surface.renderer);
        assertTrue(renderer.listeners.isEmpty());
    }
}
