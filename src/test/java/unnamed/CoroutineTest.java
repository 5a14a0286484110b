/*
 * JUnit checks of a channel-backed producer handle, lock-free segment unlinking,
 * undelivered-element failure handling, Kotlin-style cast helpers, dispatched resumption and a few
 * small runtime values. Every test shares a new ChannelBuffer wrapped by a CancellableHandle whose
 * context answers null for every key. Failures that the code reports instead of throwing land in
 * the reported list through the current thread's uncaught-exception handler, which is installed
 * before each test and removed after it.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CoroutineTest {
    private final List<Object> got = new ArrayList<>();
    /**
     * Collects what reaches the current thread's uncaught-exception handler, so tests can assert
     * what was reported rather than thrown.
     */
    private final List<Throwable> reported = new ArrayList<>();
    private final ChannelBuffer channel = new ChannelBuffer();
    /**
     * JUnit 4 makes a new instance for every test method, so this channel and handle start fresh
     * each time.
     */
    private final CancellableHandle producer = new CancellableHandle(key -> null, channel);

    @Before
    public void catchReports() {
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> reported.add(e));
    }

    @After
    public void releaseReports() {
        // Resets the handler so the lambda holding this instance's reported list does not outlive
        // the test.
        Thread.currentThread().setUncaughtExceptionHandler(null);
    }

    @Test
    public void producerSendsUntilItCompletes() {
        producer.registerHandler(got::add);
        // send returns UnitValue.INSTANCE when the element is buffered at once; trySend returns
        // the same on success.
        assertSame(UnitValue.INSTANCE, producer.send(r -> { }, "a"));
        assertSame(UnitValue.INSTANCE, producer.trySend("b"));
        // Completing normally closes the channel with a null cause, which is what the registered
        // handler receives.
        producer.onCompleted(UnitValue.INSTANCE);
        assertEquals(Arrays.asList("a", "b", null), Arrays.asList(channel.elements.get(0), channel.elements.get(1), got.get(0)));
        // Once closed, send throws while trySend returns a failure result carrying the same
        // message.
        assertEquals("Channel was closed", assertThrows(IllegalStateException.class, () -> producer.send(r -> { }, "c")).getMessage());
        assertEquals("Channel was closed", ResultSupport.exceptionOrNull(producer.trySend("c")).getMessage());
    }

    @Test
    public void closeHandlerIsSingleAndRunsOnceWithTheCause() {
        Lambda1 first = got::add;
        producer.registerHandler(first);
        // Only one close handler may be registered; the refusal message embeds the first handler's
        // toString.
        assertEquals("Another handler is already registered: " + first,
                assertThrows(IllegalStateException.class, () -> producer.registerHandler(got::add)).getMessage());
        RuntimeException cause = new RuntimeException("boom");
        // Cancelling closes the channel with this cause: the handler gets it exactly once, later
        // sends rethrow the same instance, and nothing is reported.
        producer.onCancelled(false, cause);
        assertEquals(List.of(cause), got);
        // After the handler has run, a further registration fails with a different message from
        // the one used while it was pending.
        assertEquals("Another handler was already registered and successfully invoked",
                assertThrows(IllegalStateException.class, () -> producer.registerHandler(got::add)).getMessage());
        assertSame(cause, assertThrows(RuntimeException.class, () -> producer.send(r -> { }, "x")));
        assertTrue(reported.isEmpty());
    }

    @Test
    public void handlerOnClosedChannelRunsAtOnce() {
        RuntimeException cause = new RuntimeException();
        // With the channel already closed, registering runs the handler immediately with the
        // stored cause.
        channel.closeOrCancel(false, cause);
        producer.registerHandler(got::add);
        assertEquals(List.of(cause), got);
    }

    @Test
    public void failureOnClosedChannelIsReportedUnlessHandled() {
        // The channel is already closed by completion, so neither cancellation closes it; only the
        // cause passed with handled set to false goes to the uncaught handler.
        producer.onCompleted(null);
        RuntimeException handled = new RuntimeException();
        RuntimeException unhandled = new RuntimeException();
        producer.onCancelled(true, handled);
        producer.onCancelled(false, unhandled);
        assertEquals(List.of(unhandled), reported);
    }

    @Test
    public void cancelDropsBufferThenCancelsJobOnce() {
        producer.registerHandler(got::add);
        producer.send(r -> { }, "a");
        // cancel(null) closes with a CancelledJobException whose job field points back at this
        // handle, and drops the buffered element.
        producer.cancel(null);
        CancelledJobException cause = (CancelledJobException) got.get(0);
        assertEquals("CancellableHandle was cancelled", cause.getMessage());
        assertSame(producer, cause.job);
        assertTrue(producer.isCancelled() && channel.elements.isEmpty());
        // A second cancel changes nothing: the close cause stays the first exception and the
        // handler is not called again.
        producer.cancel(new CancellationException("again"));
        assertSame(cause, channel.getCloseCause());
        assertEquals(1, got.size());
        assertTrue(reported.isEmpty());
    }

    /**
     * Test segment whose removed flag is fixed when it is built; the constructor also writes this
     * node into prev's next slot through Unsafe, so a chain built with new Node(prev, ...) is
     * linked both ways.
     */
    static final class Node extends LinkedSegment {
        boolean removed;

        Node(Node prev, boolean removed) {
            super(prev);
            this.removed = removed;
            if (prev != null) {
                UnsafeAccess.UNSAFE.putObjectVolatile(prev, NEXT_OFFSET, this);
            }
        }

        @Override
        public boolean isRemoved() {
            return removed;
        }

        /**
         * Reads the prev link directly so the test can see it after remove and clearPrev.
         */
        Object prev() {
            return UnsafeAccess.UNSAFE.getObjectVolatile(this, PREV_OFFSET);
        }
    }

    @Test
    public void removeLinksNearestAliveNeighbours() {
        Node a = new Node(null, false);
        Node b = new Node(a, true);
        Node c = new Node(b, true);
        Node d = new Node(c, false);
        Node tail = new Node(d, true);
        // Removing c while b is also removed links a and d directly, skipping every removed node
        // between them in both directions.
        c.remove();
        assertSame(d, a.getNext());
        assertSame(a, d.prev());
        // Removing the last node leaves its prev at the nearest live node d.
        tail.remove();
        assertSame(d, tail.prev());
        // A next slot holding the CLOSED sentinel reads as null through getNext.
        UnsafeAccess.UNSAFE.putObjectVolatile(d, LockFreeLinkedListNode.NEXT_OFFSET, Sentinels.CLOSED);
        assertNull(d.getNext());
        d.clearPrev();
        assertNull(d.prev());
    }

    @Test
    public void undeliveredHandlerFailuresAreWrappedThenSuppressed() {
        RuntimeException first = new RuntimeException();
        RuntimeException second = new RuntimeException();
        // A throwing handler with no earlier failure is wrapped in HandlerFailureException and
        // sent to the uncaught handler rather than thrown.
        UndeliveredElementKt.deliverUndeliveredElement(x -> { throw first; }, "e", key -> null);
        HandlerFailureException failure = (HandlerFailureException) reported.get(0);
        assertEquals("Exception in undelivered element handler for e", failure.getMessage());
        assertSame(first, failure.getCause());
        // callUndeliveredHandler returns the accumulated failure: null when the handler succeeds
        // and nothing was pending.
        assertNull(UndeliveredElementKt.callUndeliveredHandler(got::add, "ok", null));
        // With a failure pending, a new throw is added to it as suppressed and the same failure
        // instance is returned.
        assertSame(failure, UndeliveredElementKt.callUndeliveredHandler(x -> { throw second; }, "f", failure));
        assertArrayEquals(new Throwable[] {second}, failure.getSuppressed());
        // Throwing the pending failure's own cause does not return the pending failure.
        assertNotSame(failure, UndeliveredElementKt.callUndeliveredHandler(x -> { throw first; }, "g", failure));
    }

    /**
     * A raw LinkedHashMap marked read-only, so asMutableMap rejects it even though it is mutable
     * in Java.
     */
    static final class ReadOnlyMap extends LinkedHashMap implements ReadOnlyMapMarker {
    }

    @Test
    public void functionAndMapCastsFailAsKotlinDoes() {
        Lambda1 f = x -> x;
        FunctionWithArity three = () -> 3;
        // Lambda1 counts as arity 1 and FunctionWithArity as the arity it reports (3 here); a
        // String is not a function of any arity.
        assertTrue(RuntimeSupport.isFunctionOfArity(1, f) && RuntimeSupport.isFunctionOfArity(3, three));
        assertFalse(RuntimeSupport.isFunctionOfArity(2, f) || RuntimeSupport.isFunctionOfArity(-1, "s"));
        // null passes the function type check for any arity.
        RuntimeSupport.checkFunctionType(2, null);
        ClassCastException e = assertThrows(ClassCastException.class, () -> RuntimeSupport.checkFunctionType(2, f));
        // The message copies Kotlin's cast-failure wording and names the Kotlin function interface
        // for the requested arity.
        assertEquals(f.getClass().getName() + " cannot be cast to kotlin.jvm.functions.Function2", e.getMessage());
        // The helper's own frames are removed, so the exception appears to be thrown from the
        // calling test.
        assertEquals(CoroutineTest.class.getName(), e.getStackTrace()[0].getClassName());
        LinkedHashMap map = new LinkedHashMap();
        assertSame(map, RuntimeSupport.asMutableMap(map));
        assertEquals(ReadOnlyMap.class.getName() + " cannot be cast to kotlin.collections.MutableMap",
                assertThrows(ClassCastException.class, () -> RuntimeSupport.asMutableMap(new ReadOnlyMap())).getMessage());
        assertEquals("null cannot be cast to T",
                assertThrows(ClassCastException.class, () -> RuntimeSupport.throwCastException("T", null)).getMessage());
    }

    /**
     * Queues dispatched blocks instead of running them; needed fixes isDispatchNeeded's answer,
     * which selects the queued path or the immediate path.
     */
    static final class Dispatcher extends TaskDispatcher {
        final boolean needed;
        final List<Runnable> tasks = new ArrayList<>();

        Dispatcher(boolean needed) {
            this.needed = needed;
        }

        @Override
        public boolean isDispatchNeeded(ExecutionContext context) {
            return needed;
        }

        @Override
        public void dispatch(ExecutionContext context, Runnable block) {
            tasks.add(block);
        }
    }

    /**
     * Inner class, so it writes the result it is resumed with to this test's got list, then runs
     * the follow-up action.
     */
    final class Body extends ContextResumable {
        final Runnable then;

        Body(ExecutionContext context, Runnable then) {
            super(context);
            this.then = then;
        }

        @Override
        public void resumeWith(Object result) {
            got.add(result);
            then.run();
        }
    }

    @Test
    public void resumeDispatchesWhenTheDispatcherAsks() {
        Dispatcher dispatcher = new Dispatcher(true);
        DispatchedResumable resumable = new DispatchedResumable(dispatcher, new Body(key -> null, () -> { }));
        // Dispatch is needed, so the result is delivered only when the queued task runs.
        RuntimeSupport.resumeWithDispatch(resumable, "v");
        assertTrue(got.isEmpty());
        dispatcher.tasks.get(0).run();
        // A plain callback that is not a DispatchedResumable is resumed directly.
        RuntimeSupport.resumeWithDispatch(got::add, "plain");
        assertEquals(List.of("v", "plain"), got);
        // After the dispatched run, pendingState holds the UNDEFINED marker again.
        assertSame(RuntimeSupport.UNDEFINED, resumable.pendingState);
    }

    @Test
    public void resumeRunsAtOnceQueuingNestedResumes() {
        Dispatcher dispatcher = new Dispatcher(false);
        DispatchedResumable inner = new DispatchedResumable(dispatcher, new Body(key -> null, () -> { }));
        DispatchedResumable outer = new DispatchedResumable(dispatcher, new Body(key -> null, () -> {
            RuntimeSupport.resumeWithDispatch(inner, "w");
            got.add("after");
        }));
        // Without dispatch, outer runs at once on the thread-local event loop; the inner resume
        // made inside outer's body is queued, so "after" is recorded before "w".
        RuntimeSupport.resumeWithDispatch(outer, "v");
        assertEquals(List.of("v", "after", "w"), got);
        // The loop's use count is back to zero once the outermost resume finishes.
        assertEquals(0, ThreadLocalEventLoop.get().useCount);
    }

    @Test
    public void cancelledJobResumesWithItsCancellation() {
        CancellationException cancelled = new CancellationException();
        JobHandle job = new JobHandle() {
            public void onCompletion(Lambda1 handler) {
            }

            public boolean isActive() {
                return false;
            }

            public CancellationException getCancellationException() {
                return cancelled;
            }
        };
        // Context that exposes an inactive job under the JOB key and nothing else.
        ExecutionContext context = key -> key == ContextKeys.JOB ? job : null;
        // The job is no longer active, so the body gets a failure result holding the job's
        // cancellation exception instead of "v".
        RuntimeSupport.resumeWithDispatch(new DispatchedResumable(new Dispatcher(false), new Body(context, () -> { })), "v");
        assertSame(cancelled, ResultSupport.exceptionOrNull(got.get(0)));
    }

    @Test
    public void dispatcherFaultsAreWrappedAndBodyFaultsReported() {
        RuntimeException fault = new RuntimeException();
        TaskDispatcher broken = new TaskDispatcher() {
            public void dispatch(ExecutionContext context, Runnable block) {
                throw fault;
            }
        };
        // dispatchSafely wraps a throwing dispatcher's exception in a DispatchException with the
        // original as its cause.
        assertSame(fault, assertThrows(DispatchException.class, () -> RuntimeSupport.dispatchSafely(broken, key -> null, () -> { })).getCause());
        // A body that throws during an immediate resume is wrapped and reported to the uncaught
        // handler, and the event loop's use count is still released.
        RuntimeSupport.resumeWithDispatch(new DispatchedResumable(new Dispatcher(false), new Body(key -> null, () -> {
            throw fault;
        })), "v");
        assertSame(fault, reported.get(0).getCause());
        assertEquals(0, ThreadLocalEventLoop.get().useCount);
    }

    @Test
    public void workerStatesMapToSwitchCases() {
        // The switch map is indexed by ordinal and gives 1-based case numbers in the order listed
        // here.
        int[] map = StateSwitchMap.WORKER_STATE_CASES;
        WorkerState[] order = {WorkerState.PARKING, WorkerState.BLOCKING, WorkerState.CPU_ACQUIRED, WorkerState.DORMANT, WorkerState.TERMINATED};
        for (int i = 0; i < order.length; i++) {
            assertEquals(i + 1, map[order[i].ordinal()]);
        }
    }

    @Test
    public void closeAllRequestCarriesAFreshSignal() {
        RequestCloseAll request = new RequestCloseAll();
        assertEquals("RequestCloseAll", request.toString());
        // Each request gets its own signal object.
        assertNotSame(request.signal, new RequestCloseAll().signal);
    }
}
