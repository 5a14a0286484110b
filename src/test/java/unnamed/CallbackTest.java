/*
 * Robolectric tests that pin how CallbackDispatcher routes by its integer kind. Most cases wrap a
 * lambda that appends to got, trigger the dispatcher, and then compare got with the expected
 * sequence. Other cases check that job completion settles futures from CallbackFutures, that
 * camera provider shutdown waits for a camera's release, and that transforms pass their input on.
 * The last case checks the messages built by the static throw helpers imported from
 * CaptureNodeImpl.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.CaptureNodeImpl.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackTest {
    /**
     * JUnit creates a new test instance per method, so this sink starts empty in each test.
     */
    final List<Object> got = new ArrayList<>();

    @Test
    public void successesReachTheirCallbacks() {
        // Kinds 3, 4 and 0 each hand the result to a SuccessCallback. The result is the kind
        // itself, so got records the order.
        for (int kind : new int[] {3, 4, 0}) {
            new CallbackDispatcher(kind, (SuccessCallback) got::add).handleResult(kind);
        }
        new CallbackDispatcher(7, (ResultHandler) got::add).handleResult(7);
        new CallbackDispatcher(5, (Lambda1) got::add).handleResult(5);
        new CallbackDispatcher(6, (Lambda1) got::add).handleResult(6);
        BarcodeAnalyzer analyzer = new BarcodeAnalyzer();
        analyzer.resultCallback = got::add;
        CallbackDispatcher scans = new CallbackDispatcher(16, new ScanResultHandler(analyzer, null, null, null, null));
        // The final assert holds only List.of("qr"), so an empty scan list must never reach
        // resultCallback.
        scans.handleResult(List.of());
        scans.handleResult(List.of("qr"));
        assertEquals(List.of(3, 4, 0, 7, 5, 6, List.of("qr")), got);
    }

    @Test
    public void failuresAreReportedAsText() {
        CallbackDispatcher report = new CallbackDispatcher(0, (ErrorReporter) got::add);
        // An exception with a message reports that message. One without a message reports its
        // class name, as the next assert shows.
        report.onFailure(new IOException("boom"));
        report.onFailure(new IllegalStateException());
        // Kind 8 wraps the failure in an AuthError of type AUTHORIZE_FAILURE that keeps the
        // exception message.
        new CallbackDispatcher(8, (AuthResultListener) got::add).onFailure(new IOException("denied"));
        assertEquals(List.of("boom", "java.lang.IllegalStateException"), got.subList(0, 2));
        AuthError error = (AuthError) got.get(2);
        assertEquals(AuthErrorCode.AUTHORIZE_FAILURE, error.type);
        assertEquals("denied", error.message);
    }

    @Test
    public void keyEventReplyReadsHandled() throws Exception {
        // A kind 0 dispatcher wraps a kind 11 one around the key-event callback. Only a JSON reply
        // with handled set to true reports true.
        CallbackDispatcher reply = new CallbackDispatcher(0, new CallbackDispatcher(11, (KeyEventCallback) got::add));
        reply.handleMessage(new JSONObject().put("handled", true));
        // Both null and a JSON object without handled read as false.
        reply.handleMessage(null);
        reply.handleMessage(new JSONObject());
        assertEquals(List.of(true, false, false), got);
        // A non-JSON reply fails the cast with ClassCastException instead of reading as false.
        assertThrows(ClassCastException.class, () -> reply.handleMessage("handled"));
    }

    @Test
    public void jobCompletionSettlesItsFuture() {
        Lambda1[] handler = new Lambda1[1];
        // Stub job that captures its completion handler. Each create call overwrites handler[0],
        // so each invoke settles the future created just before it.
        JobHandle job = new JobHandle() {
            public void onCompletion(Lambda1 h) {
                handler[0] = h;
            }

            public boolean isActive() {
                return true;
            }

            public CancellationException getCancellationException() {
                return null;
            }
        };
        Completer done = CallbackFutures.create(new CallbackDispatcher(0, job));
        // A null cause is normal completion, so done.join() yields null.
        handler[0].invoke(null);
        Completer cancelled = CallbackFutures.create(new CallbackDispatcher(0, job));
        // A CancellationException cause cancels the future.
        handler[0].invoke(new CancellationException());
        Completer failed = CallbackFutures.create(new CallbackDispatcher(0, job));
        // Any other cause completes the future exceptionally without cancelling it.
        handler[0].invoke(new IOException());
        assertNull(done.join());
        assertTrue(cancelled.isCancelled());
        assertTrue(failed.isCompletedExceptionally() && !failed.isCancelled());
        // execute on a kind 0 job dispatcher returns this fixed string.
        assertEquals("Job.asListenableFuture", new CallbackDispatcher(0, job).execute(new Completer()));
    }

    @Test
    public void shutdownWaitsForEveryCamera() {
        boolean[] disabled = {false};
        // The disable action flips the flag. Shutdown must reset lastValue from 90 to -1.
        LifecycleObserverState observer = new LifecycleObserverState(() -> disabled[0] = true);
        observer.lastValue = 90;
        CameraProvider provider = new CameraProvider(new LazyValue(() -> observer), DirectExecutors.direct());
        // Initializes the lazy observer before shutdown is requested.
        provider.lifecycleObserver.getValue();
        Completer released = new Completer();
        // The camera's release returns a pending Completer, which holds shutdown open until the
        // test sets it.
        provider.repository.cameras.put("0", (ReleasableCamera) () -> released);
        Completer shutdown = CallbackFutures.create(new CallbackDispatcher(2, provider));
        // The direct executor makes the flag, observer disable and repository clearing happen
        // before create returns.
        assertTrue(provider.shutdownState.shutdown && disabled[0] && provider.repository.cameras.isEmpty());
        assertEquals(-1, observer.lastValue);
        assertFalse(shutdown.isDone());
        released.set(null);
        assertTrue(shutdown.isDone());
        // Once the release completes, the repository's deinit future is cleared.
        assertNull(provider.repository.deinitFuture);
        // With no observer and no cameras, the shutdown future is done at once.
        CameraProvider idle = new CameraProvider(new LazyValue(() -> null), Runnable::run);
        assertTrue(CallbackFutures.create(new CallbackDispatcher(2, idle)).isDone());
    }

    @Test
    public void transformsPassTheirInputOn() {
        Completer completer = new Completer();
        // An IndexedFunction with index 1 around a Completer completes it when applied and returns
        // null.
        assertNull(new CallbackDispatcher(0, new IndexedFunction(1, completer)).apply(null));
        assertTrue(completer.isDone());
        // The function adds its input to got and returns null, which applyVoid passes back.
        assertNull(new CallbackDispatcher(0, (VoidFunction) x -> got.add(x) ? null : x).applyVoid("x"));
        assertEquals(List.of("x"), got);
    }

    @Test
    public void throwHelpersBuildTheirMessages() {
        // Each helper concatenates its arguments into the message. For example,
        // throwIndexOutOfBounds("i", 1, "/", 2, "]") yields "i1/2]".
        assertEquals("x is shutting down", assertThrows(RejectedExecutionException.class, () -> throwShuttingDown("x")).getMessage());
        assertEquals("Fragment f1", assertThrows(FragmentStateException.class, () -> throwFragmentException("f", 1)).getMessage());
        assertEquals("a12!", assertThrows(IllegalStateException.class, () -> throwIllegalStateWithBang("a", 1, 2, "")).getMessage());
        assertEquals("i1/2]", assertThrows(IndexOutOfBoundsException.class, () -> throwIndexOutOfBounds("i", 1, "/", 2, "]")).getMessage());
        assertEquals("io1", assertThrows(IOException.class, () -> throwIOException("io", 1)).getMessage());
        assertEquals("p5", assertThrows(IllegalArgumentException.class, () -> throwIllegalArgumentAppended("p", 5)).getMessage());
        // throwHandlerFailure takes no arguments, so only its exception type is checked.
        assertThrows(HandlerFailureException.class, CaptureNodeImpl::throwHandlerFailure);
    }
}
