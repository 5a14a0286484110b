/*
 * Drives a barcode-scanning camera pipeline under Robolectric with hand-built frames, media images
 * and image readers instead of a real camera. Frame records whether it was closed, so tests can
 * check that the analyzer, collector and capture node paths release each frame they receive.
 * reader wraps a supplier so that registering a listener feeds a frame straight away, and image
 * builds a square YUV-style image from a luma array. Analyzer results and errors collect in the
 * shared found and errors lists. Tests read those lists only after draining the main looper,
 * because some results are delivered through it. The last tests cover zoom, surface release,
 * capture-node factories and the equality rules of a camera configuration.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.util.Size;
import android.view.Surface;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.flutter.view.TextureRegistry;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    // The camera: a frame, and its media image with one luma plane and flat chroma.
    static final class Frame implements ImageFrame {
        final Image media;
        final CaptureInfo info;
        /**
         * Set only by close; tests assert it to show the code under test released the frame.
         */
        boolean closed;

        Frame(Image media, CaptureInfo info) {
            this.media = media;
            this.info = info;
        }

        public CaptureInfo info() { return info; }
        public Image getMediaImage() { return media; }
        public void close() { closed = true; }
        /**
         * Wraps this frame together with its own capture info, giving the form the analyzer
         * dispatchers take.
         */
        ImageProxyFrame proxy() { return new ImageProxyFrame(this, info); }
    }

    // The camera's image reader: each acquire takes the next frame the supplier gives; a listener
    // is told at once.
    static ImageReaderSource reader(Supplier<ImageFrame> frames) {
        return new ImageReaderSource() {
            public ImageFrame acquireNextImage() { return frames.get(); }
            public ImageFrame acquireLatestImage() { return frames.get(); }
            public void close() {}
            // Size, format and image limit are fixed and do not depend on the frames the supplier
            // returns.
            public int getWidth() { return 640; }
            public int getHeight() { return 480; }
            public int getFormat() { return ImageFormat.YUV_420_888; }
            public int getMaxImages() { return 3; }
            public Surface getSurface() { return null; }
            public void clearImageListener() {}
            // Calls the listener through the given executor with this reader as the source; when
            // the executor runs tasks inline, the frame is handled before addImageListener
            // returns.
            public void addImageListener(ImageAvailableListener l, Executor e) { e.execute(() -> l.onImageAvailable(this)); }
        };
    }

    /**
     * The luma plane has row stride size and pixel stride 1, so pixel (x, y) reads index y*size +
     * x; for example (5, 7) in a 120-wide image is 845. Both chroma planes hold a single 128 byte
     * with zero strides, so every pixel maps to index 0 and reads that same value.
     */
    static Image image(int format, int size, byte[] luma) {
        Image.Plane[] planes = {plane(luma, size, 1), plane(new byte[] {(byte) 128}, 0, 0), plane(new byte[] {(byte) 128}, 0, 0)};
        return new Image() {
            public int getFormat() { return format; }
            public int getWidth() { return size; }
            public int getHeight() { return size; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Image.Plane[] getPlanes() { return planes; }
            public void close() {}
        };
    }

    static Image.Plane plane(byte[] bytes, int rowStride, int pixelStride) {
        return new Image.Plane() {
            public int getRowStride() { return rowStride; }
            public int getPixelStride() { return pixelStride; }
            // Wraps the array again on each call, so each caller gets a buffer starting at
            // position 0 that is backed by the shared array.
            public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
        };
    }

    /**
     * JUnit builds a new test instance for each test method, so both lists start empty in each
     * test.
     */
    final List<Object> found = new ArrayList<>();
    final List<String> errors = new ArrayList<>();

    /**
     * Wires a real scanner and routes results into found and errors, which the assertions then
     * inspect.
     */
    BarcodeAnalyzer analyzer() {
        BarcodeAnalyzer analyzer = new BarcodeAnalyzer();
        analyzer.scanner = new BarcodeScanner();
        analyzer.resultCallback = found::add;
        analyzer.errorCallback = errors::add;
        return analyzer;
    }

    @Test
    public void scansQrCodeInPlainAndInvertedFrames() throws Exception {
        // A 120 by 120 module matrix, matching the 120-pixel image built below one pixel per
        // module.
        BitMatrix code = new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, 120, 120);
        for (boolean inverted : new boolean[] {false, true}) {
            byte[] luma = new byte[120 * 120];
            for (int i = 0; i < luma.length; i++) {
                // Index i maps to column i % 120 and row i / 120; for example i = 121 is (1, 1).
                // When inverted is false, a dark module becomes 0 and a light one 255. When
                // inverted is true, the comparison flips and the colours swap.
                luma[i] = (byte) (code.get(i % 120, i / 120) != inverted ? 0 : 255);
            }
            BarcodeAnalyzer analyzer = analyzer();
            // The useBitmap flag is switched on only for the inverted pass.
            analyzer.useBitmap = inverted;
            Frame frame = new Frame(image(ImageFormat.YUV_420_888, 120, luma), () -> 90);
            new CallbackDispatcher(9, new CallbackDispatcher(0, analyzer)).processImage(frame.proxy());
            // Runs the tasks queued on the main looper, so results posted there reach found before
            // the assertions.
            shadowOf(getMainLooper()).idle();
            assertTrue(frame.closed);
        }
        // Exactly one result per pass, plain and inverted.
        assertEquals(2, found.size());
        // Each entry in found is a list of decoder results; the second entry comes from the
        // inverted frame and must still decode to the encoded text.
        assertEquals("hello", ((Result) ((List) found.get(1)).get(0)).getText());
    }

    @Test
    public void dropsFramesItCannotScan() {
        BarcodeAnalyzer analyzer = analyzer();
        analyzer.detectionSpeed = DetectionSpeed.NORMAL;
        analyzer.timeoutMs = 500;
        // Three frames that each must be closed at once: one with no media image, one in JPEG
        // format, and a small YUV frame.
        Frame none = new Frame(null, () -> 0);
        Frame jpeg = new Frame(image(ImageFormat.JPEG, 2, new byte[4]), () -> 0);
        Frame early = new Frame(image(ImageFormat.YUV_420_888, 2, new byte[4]), () -> 0);
        CallbackDispatcher dispatcher = new CallbackDispatcher(0, analyzer);
        for (Frame frame : new Frame[] {none, jpeg, early}) {
            dispatcher.processImage(frame.proxy());
            assertTrue(frame.closed);
        }
        // Only the JPEG frame reports an error; the message carries the numeric format constant.
        // The frame without an image and the YUV frame are dropped silently.
        assertEquals(List.of("Unsupported image format: 256"), errors);
        // Advances the main looper by the configured timeout, after which the analyzer must no
        // longer be waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(analyzer.waitingForTimeout);
    }

    @Test
    public void closedOneShotScannerFailsTheNextFrame() {
        BarcodeAnalyzer analyzer = analyzer();
        // Completing this dispatcher closes the scanner, so the next frame's scan fails. The
        // failure reaches errors only after the looper runs, and the frame is still closed.
        new CallbackDispatcher(0, analyzer.scanner).onComplete(null);
        Frame frame = new Frame(image(ImageFormat.YUV_420_888, 2, new byte[4]), () -> 0);
        new CallbackDispatcher(0, analyzer).processImage(frame.proxy());
        shadowOf(getMainLooper()).idle();
        assertTrue(frame.closed);
        assertEquals(List.of("This detector is already closed!"), errors);
    }

    @Test
    public void zoomNeedsACamera() {
        BarcodeAnalyzer analyzer = new BarcodeAnalyzer();
        CallbackDispatcher zoom = new CallbackDispatcher(0, new ScannerController(analyzer));
        // With no camera set on the analyzer, the zoom request is refused.
        assertFalse(zoom.setZoom(2f));
        float[] ratio = {0};
        // The camera is a supplier of a zoom setter that records the ratio it receives, so the
        // test can see the value passed through.
        analyzer.camera = () -> r -> ratio[0] = r;
        assertTrue(zoom.setZoom(2f));
        assertEquals(2f, ratio[0], 0);
    }

    @Test
    public void surfacesAreReleasedWhenTheRequestEnds() {
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer();
        SurfaceRequest preview = new SurfaceRequest(new Size(640, 480));
        // Thread count before binding, so the test can show that binding and closing leave no
        // extra threads running.
        int threads = Thread.activeCount();
        new CallbackDispatcher(new BarcodeAnalyzer(), producer).bindSurface(preview);
        // The preview request is bound to the producer's existing surface rather than a new one.
        assertSame(producer.getSurface(), preview.surface);
        preview.close();
        assertTrue(Thread.activeCount() <= threads);
        assertFalse(preview.surface.isValid());
        // A capture node creates its own surface for the request, and closing the request releases
        // it.
        SurfaceRequest own = new SurfaceRequest(new Size(4, 4));
        new CaptureNodeImpl(6).bindSurface(own);
        assertTrue(own.surface.isValid());
        own.close();
        assertFalse(own.surface.isValid());
    }

    @Test
    public void releaseListenerFreesTheProcessorsInput() {
        SurfaceProcessor processor = new SurfaceProcessor();
        // One open surface plus a pending release request, so finishing the last surface should
        // complete the release.
        processor.openSurfaceCount = 1;
        processor.releaseRequested = true;
        SurfaceRequestState state = new SurfaceRequestState();
        state.frameCallback = new Object();
        SurfaceTexture texture = new SurfaceTexture(0);
        Surface surface = new Surface(texture);
        // Handling the result must release the processor, drop the frame callback and release the
        // surface.
        new SurfaceReleaseListener(processor, state, texture, surface).accept(new SurfaceResult());
        assertTrue(processor.released);
        assertNull(state.frameCallback);
        assertFalse(surface.isValid());
    }

    @Test
    public void ringBufferKeepsThreeReadyFrames() {
        // Focus and both auto loops settled, so frames carrying this result count as ready.
        CaptureResult ready = new CaptureResult() {
            public AfState afState() { return AfState.PASSIVE_FOCUSED; }
            public AeState aeState() { return AeState.CONVERGED; }
            public AwbState awbState() { return AwbState.CONVERGED; }
        };
        ImageCollector collector = new ImageCollector();
        CallbackDispatcher intake = new CallbackDispatcher(0, collector);
        // Its info is a plain lambda rather than a capture result, so the collector closes it
        // instead of queuing it.
        Frame unready = new Frame(null, () -> 0);
        intake.onImageAvailable(reader(() -> unready));
        assertTrue(unready.closed);
        List<Frame> frames = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Frame frame = new Frame(null, new CaptureResultInfo(ready));
            // Inserting at the front keeps the list newest first: after frames f0 to f3 it reads
            // [f3, f2, f1, f0].
            frames.add(0, frame);
            intake.onImageAvailable(reader(() -> frame));
        }
        // The queue keeps the three newest frames, [f3, f2, f1], in that order, and the oldest
        // frame f0 has been closed.
        assertEquals(frames.subList(0, 3), new ArrayList<>(collector.queue.images));
        assertTrue(frames.get(3).closed);
        // An acquire that throws must not escape onImageAvailable; the test passes only if this
        // call returns normally.
        intake.onImageAvailable(reader(() -> { throw new IllegalStateException("no buffers"); }));
    }

    @Test
    public void countedIntakeAnalyzesTheFrame() {
        FrameAnalyzer counter = new FrameAnalyzer(new CallbackDispatcher(0, analyzer()));
        Frame frame = new Frame(null, () -> 0);
        new CallbackDispatcher(14, counter).onImageAvailable(reader(() -> frame));
        assertTrue(frame.closed);
        // Once the frame has been analysed and closed, the pending-frame count is back to zero.
        assertEquals(0, counter.pendingFrames);
    }

    @Test
    public void strayCaptureImagesAreClosedOnlyOnTheMainThread() throws Exception {
        Frame stray = new Frame(null, null);
        Frame offMain = new Frame(null, null);
        // Runs on the test thread, which Robolectric treats as the main thread, so the stray frame
        // is closed.
        new CaptureNodeImpl(6).onImageAvailable(reader(() -> stray));
        // The same call on a separate thread must leave its frame open.
        Thread worker = new Thread(() -> new CaptureNodeImpl(6).onImageAvailable(reader(() -> offMain)));
        worker.start();
        worker.join();
        assertTrue(stray.closed);
        assertFalse(offMain.closed);
    }

    @Test
    public void captureNodeBuildsComponentsAndClients() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentConfig config = new ComponentConfig();
        // Different constructor arguments yield different component types from the same context
        // and config.
        assertTrue(new CaptureNodeImpl(23).createNode(context, config) instanceof AlternateComponent);
        assertTrue(new CaptureNodeImpl(new Owner()).createNode(context, config) instanceof DefaultComponent);
        assertNull(new CaptureNodeImpl(6).applyValue("x"));
        assertSame(context, CaptureNodeImpl.createClient(context).context);
        // A null context is rejected with a NullPointerException rather than stored.
        assertThrows(NullPointerException.class, () -> CaptureNodeImpl.createClient(null));
    }

    @Test
    public void cameraConfigComparesAdaptersByIdentity() {
        CameraStateAdapter state = new CameraStateAdapter();
        SessionConfigBridge session = new SessionConfigBridge();
        UseCaseCameraConfig config = new UseCaseCameraConfig(null, state, session, null);
        // Equal even though the first and fourth arguments differ, so equality depends only on the
        // state and session adapters.
        assertEquals(config, new UseCaseCameraConfig(x -> x, state, session, new LazyValue(() -> 1)));
        // A different adapter instance of the same class breaks equality, so adapters are compared
        // by identity.
        assertNotEquals(config, new UseCaseCameraConfig(null, new CameraStateAdapter(), session, null));
        // The hash combines only the two adapters: (state + session * 31) * 31, leaving out the
        // other fields.
        assertEquals((state.hashCode() + session.hashCode() * 31) * 31, config.hashCode());
        // The null fields still appear by name in the text form.
        assertTrue(config.toString().endsWith(", sessionProcessor=null, lazyCreationResult=null)"));
    }
}
