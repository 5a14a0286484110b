/*
 * Bundles several unrelated callbacks behind one integer kind, alongside static helpers that each
 * build a message and then throw unconditionally. As a ComponentFactory it picks the component
 * class from kind. As a SurfaceBinder it answers a surface request with a Surface backed by a
 * SurfaceTexture sized to the requested resolution. As an ImageAvailableListener it takes the
 * latest image and closes it at once, because no capture request is tracked here. The throw
 * helpers can end a failing branch, since none of them returns normally.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.concurrent.RejectedExecutionException;

public final class CaptureNodeImpl implements SurfaceBinder, ImageAvailableListener, ValueFunction, ComponentFactory {
    /**
     * Chooses the branch in createNode: only 23 yields AlternateComponent, and every other value,
     * including the 6 set by the Owner constructor, yields DefaultComponent.
     */
    public final int kind;

    /**
     * The owner argument is not kept, so instances built this way always have kind 6.
     */
    public CaptureNodeImpl(Owner owner) {
        this.kind = 6;
    }

    /**
     * Rejects a null context before anything is built, then pairs the context with a freshly
     * constructed ClientOptions.
     */
    public static ServiceClient createClient(Context context) {
        Object shared = ServiceClient.SHARED;
        Checks.checkNotNull(context);
        ClientOptions options = new ClientOptions();
        return new ServiceClient(context, options);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwShuttingDown(Object obj) {
        throw new RejectedExecutionException(obj + " is shutting down");
    }

    public static void throwFragmentException(Object obj, Object detail) {
        throw new FragmentStateException("Fragment " + obj + detail);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Joins the five parts in order, with no separators added: prefix "Index ", index 5, middle "
     * out of bounds for size ", size 3 and suffix "" give "Index 5 out of bounds for size 3".
     */
    public static void throwIndexOutOfBounds(String prefix, int index, Object middle, int size, Object suffix) {
        throw new IndexOutOfBoundsException(new StringBuilder(prefix).append(index).append(middle).append(size).append(suffix).toString());
    }

    public static void throwIOException(String prefix, Object value) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    public static void throwIllegalStateOf2(String prefix, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    /**
     * Like the two-value variant, but takes three values and always ends the message with '!'.
     */
    public static void throwIllegalStateWithBang(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append('!').toString();
        throw new IllegalStateException(message);
    }

    /**
     * Appends to the caller's builder before throwing, so that builder keeps the added text
     * afterwards.
     */
    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIndexOutOfBoundsMessage(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateOf1(String prefix, Object value) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalStateJoined2(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void throwHandlerFailure() {
        throw new HandlerFailureException();
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwIllegalStateConcat(String prefix, Object value) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateAppended(String prefix, Object value) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentAppended(String prefix, Object value) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    @Override
    public Component createNode(Context context, ComponentConfig config) throws Exception {
        // Dispatches on the value fixed at construction, so one instance always builds the same
        // component class.
        switch (kind) {
            case 23:
                return new AlternateComponent(context, config);
            default:
                return new DefaultComponent(context, config);
        }
    }

    @Override
    public Object applyValue(Object obj) {
        // Ignores its argument and returns null for every input.
        return null;
    }

    @Override
    public void bindSurface(SurfaceRequest request) {
        final SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The default buffer size is set to the requested resolution before the Surface is
        // created, so the producer's frames come at that size.
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(), request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        final Surface surface = new Surface(surfaceTexture);
        // The request receives the Surface together with a SurfaceCleanup holding both the Surface
        // and its SurfaceTexture. After this line, that cleanup object is the only thing that
        // refers to the texture.
        request.provideSurface(surface, DirectExecutors.direct(), new SurfaceCleanup(0, surface, surfaceTexture));
    }

    @Override
    public void onImageAvailable(ImageReaderSource source) {
        try {
            try {
                // If acquisition throws IllegalStateException, it is swallowed by the inner catch
                // and the callback simply does nothing; any other throwable reaches the outer
                // catch.
                AutoCloseable image = source.acquireLatestImage();
                StringBuilder message = new StringBuilder("OnImageAvailableListener: mCurrentRequest ID = null, image.isNull = ");
                message.append(image == null);
                CameraLog.debug("CaptureNode", message.toString());
                // The log text hard-codes a null request ID, because this listener has no current
                // request. Any image it obtains is therefore unwanted and closed straight away,
                // but only after the main-thread check has run.
                if (image != null) {
                    ThreadChecks.checkMainThread();
                    CameraLog.warn("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                    image.close();
                }
            } catch (IllegalStateException unused) {
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged and unwrapped, including checked ones.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets callers choose the kind directly; 23 is the only value that createNode treats
     * differently.
     */
    public CaptureNodeImpl(int kind) {
        this.kind = kind;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as-is while the
        // compiler sees only an unchecked exception.
        throw (T) thrown;
    }
}
