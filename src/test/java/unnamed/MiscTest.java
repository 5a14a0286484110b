/*
 * Robolectric tests of small standalone types: semantic versions, a one-element immutable set,
 * value classes with generated equality and strings, sound-name decoding, a file-name prefix
 * filter, and a map of DOM error kinds. Further tests cover the content observers of a cursor
 * adapter and of a reloading watcher, and an orientation tracker's event and rotation callbacks,
 * driven by posting work on the main looper and idling it.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.ContentObserver;
import android.database.MatrixCursor;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    @Test
    public void versionsOrderByMajorMinorPatchAndPrintPreRelease() {
        SemanticVersion v = new SemanticVersion(1, 2, 3, "rc");
        // Only major, minor and patch are compared: 1.2.3-rc equals 1.2.3-beta in order and equals
        // 1.2.3 with no suffix.
        assertTrue(v.compareTo(new SemanticVersion(1, 3, 0, "")) < 0);
        assertTrue(v.compareTo(new SemanticVersion(0, 9, 9, "")) > 0);
        assertTrue(new SemanticVersion(1, 2, 4, "").compareTo(v) > 0);
        assertEquals(0, v.compareTo(new SemanticVersion(1, 2, 3, "beta")));
        assertEquals(new SemanticVersion(1, 2, 3, ""), v);
        assertEquals("1.2.3-rc", v.toString());
        // The default version is 0.1.0, and a blank pre-release suffix is left out when printing.
        assertEquals("0.1.0", SemanticVersion.DEFAULT_VERSION.toString());
        assertEquals("1.0.0", new SemanticVersion(1, 0, 0, " ").toString());
    }

    @Test
    public void singletonSetHoldsOneElement() {
        SingletonImmutableSet set = new SingletonImmutableSet("a");
        assertTrue(set.contains("a"));
        assertFalse(set.contains("b"));
        assertEquals(1, set.size());
        Iterator it = set.iterator();
        assertEquals("a", it.next());
        assertFalse(it.hasNext());
        // The iterator is read-only.
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertEquals(Arrays.asList("a"), set.createList());
        assertEquals("[a]", set.toString());
        // The hash equals the element's hash, as the Set contract requires for one element.
        assertEquals("a".hashCode(), set.hashCode());
        Object[] arr = new Object[1];
        // copyInto writes the element at index 0 and returns 1.
        assertEquals(1, set.copyInto(arr));
        assertEquals("a", arr[0]);
    }

    /**
     * Priority with a fixed name so the event's toString can be compared literally.
     */
    private static final EventPriority HIGH = new EventPriority() {
        @Override
        public String toString() {
            return "HIGH";
        }
    };

    @Test
    public void eventValueComparesPayloadAndPriority() {
        PayloadEvent e = new PayloadEvent("p", HIGH);
        assertEquals(new PayloadEvent("p", HIGH), e);
        assertEquals(new PayloadEvent("p", HIGH).hashCode(), e.hashCode());
        assertNotEquals(new PayloadEvent("q", HIGH), e);
        // This constructor takes no code, so code prints as null.
        assertEquals("Event{code=null, payload=p, priority=HIGH}", e.toString());
        // A null payload or priority is rejected in the constructor with a message naming the
        // field.
        assertEquals("Null payload", assertThrows(NullPointerException.class, () -> new PayloadEvent(null, HIGH)).getMessage());
        assertEquals("Null priority", assertThrows(NullPointerException.class, () -> new PayloadEvent("p", null)).getMessage());
    }

    @Test
    public void plainValuesCompareAndPrint() {
        assertEquals(new OutputResult(null), new OutputResult(null));
        assertNotEquals(new OutputResult("x"), new OutputResult(null));
        // A null result hashes to 0.
        assertEquals(0, new OutputResult(null).hashCode());
        assertEquals("OutputResult(result=x)", new OutputResult("x").toString());
        BackCallback cb = new BackCallback() {
        };
        CallbackOwner owner = new CallbackOwner() {
        };
        OnBackPressedCallbackInfo info = new OnBackPressedCallbackInfo(cb, owner);
        assertEquals(new OnBackPressedCallbackInfo(cb, owner), info);
        // Anonymous callbacks compare by identity, so a different callback makes the info unequal.
        assertNotEquals(new OnBackPressedCallbackInfo(new BackCallback() {
        }, owner), info);
        assertEquals("OnBackPressedCallbackInfo(callback=" + cb + ", owner=" + owner + ")", info.toString());
        FirstComponent first = new FirstComponent() {
        };
        assertSame(first, new TripleHolder(first, null, null).first);
    }

    @Test
    public void soundNamesDecode() throws Exception {
        // Names decode by their exact encoded string; an unknown name throws NoSuchFieldException
        // naming it.
        assertEquals(SoundType.CLICK, SoundType.fromEncodedName("SystemSoundType.click"));
        assertEquals(SoundType.ALERT, SoundType.fromEncodedName("SystemSoundType.alert"));
        assertEquals("No such SoundType: SystemSoundType.beep",
                assertThrows(NoSuchFieldException.class, () -> SoundType.fromEncodedName("SystemSoundType.beep")).getMessage());
    }

    @Test
    public void prefixFilterListsMatchingFiles() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        new File(dir, "log_1.txt").createNewFile();
        new File(dir, "log_2.txt").createNewFile();
        new File(dir, "data.txt").createNewFile();
        // Only names starting with log_ pass; File.list gives no fixed order, hence the sort.
        String[] names = dir.list(new PrefixFilter("log_"));
        Arrays.sort(names);
        assertArrayEquals(new String[] {"log_1.txt", "log_2.txt"}, names);
    }

    @Test
    public void domErrorKindsGiveTheirTypes() {
        Map map = DomExceptionCodes.errorsByCode;
        // UNKNOWN_ERR is the first key, and each value is a function returning a credentials error
        // type; ATTESTATION_NOT_PRIVATE_ERR maps to the not-readable type.
        assertEquals(DomErrorKind.UNKNOWN_ERR, map.keySet().iterator().next());
        assertEquals("androidx.credentials.TYPE_ABORT_ERROR", ((IndexedFunction) map.get(DomErrorKind.ABORT_ERR)).invoke(null));
        assertEquals("androidx.credentials.TYPE_NOT_READABLE_ERROR",
                ((IndexedFunction) map.get(DomErrorKind.ATTESTATION_NOT_PRIVATE_ERR)).invoke(null));
        assertEquals("androidx.credentials.TYPE_UNKNOWN_ERROR", ((IndexedFunction) map.get(DomErrorKind.UNKNOWN_ERR)).invoke(null));
        assertEquals(12, map.size());
    }

    @Test
    public void cursorAdapterRequeriesOnlyWhenAutoRequeryAndOpen() {
        CursorListAdapter adapter = new CursorListAdapter();
        adapter.cursor = new MatrixCursor(new String[] {"a"});
        ContentChangeObserver observer = new ContentChangeObserver(adapter);
        // With autoRequery off, a change leaves the data marked invalid.
        observer.onChange(false);
        assertFalse(adapter.dataValid);
        adapter.autoRequery = true;
        observer.onChange(false);
        assertTrue(adapter.dataValid);
        adapter.dataValid = false;
        // A closed cursor is not requeried even with autoRequery on.
        adapter.cursor.close();
        observer.onChange(false);
        assertFalse(adapter.dataValid);
        // The observer also asks for the notifications it triggers itself.
        assertTrue(observer.deliverSelfNotifications());
    }

    @Test
    public void contentWatcherReloadsOnlyWithActiveListener() {
        List<String> reloads = new ArrayList<>();
        ContentWatcher watcher = new ContentWatcher() {
            @Override
            public void reload() {
                reloads.add("reload");
            }
        };
        Uri uri = Uri.parse("content://unnamed.test/items");
        ContentObserver observer = new ContentChangeObserver(watcher, new Handler(Looper.getMainLooper()));
        RuntimeEnvironment.getApplication().getContentResolver().registerContentObserver(uri, false, observer);
        // No listener is active yet, so a change does not reload.
        observer.onChange(false);
        assertTrue(reloads.isEmpty());
        watcher.activeListener = new Object();
        // With a listener set, a resolver notification handled on the main looper reloads exactly
        // once.
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(uri, null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, reloads.size());
    }

    @Test
    public void orientationChangeReachesSinkOnceUntilStopped() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        OrientationTracker tracker = new OrientationTracker(activity);
        List<Object> events = new ArrayList<>();
        List<Integer> rotations = new ArrayList<>();
        tracker.onListen(events::add);
        tracker.rotationCallback = rotations::add;
        DisplayManager dm = (DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE);
        dm.registerDisplayListener(tracker.displayListener, tracker.handler);
        ShadowDisplay display = Shadows.shadowOf(activity.getDisplay());
        display.setRotation(Surface.ROTATION_90);
        // The display listener and updateRotation both run before the looper is idled, yet
        // rotation 90 produces a single event.
        tracker.displayListener.onDisplayChanged(0);
        tracker.updateRotation();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("LANDSCAPE_LEFT"), events);
        assertEquals(Surface.ROTATION_90, (int) rotations.get(0));

        display.setRotation(Surface.ROTATION_180);
        tracker.displayListener.onDisplayChanged(0);
        // Stopping before the looper runs drops the pending 180 change and clears
        // rotationCallback.
        tracker.stop();
        ShadowLooper.idleMainLooper();
        assertNull(tracker.rotationCallback);
        assertEquals(1, events.size());

        // After stop, neither updateRotation nor onCancel sends any further event.
        tracker.updateRotation();
        tracker.onCancel();
        ShadowLooper.idleMainLooper();
        assertEquals(1, events.size());
    }
}
