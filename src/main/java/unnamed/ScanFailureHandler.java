/*
 * Handles a failed barcode scan: the frame is first closed through BarcodeAnalyzer.closeFrame with
 * the shared closed flag and bitmap holder, and only then is the error text passed to the
 * analyzer's error callback.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScanFailureHandler implements FailureListener {
    // Kind 1, the only role: close the frame and report the failure as text.
    public final BarcodeAnalyzer analyzer;
    public final AtomicBoolean frameClosed;
    public final ValueHolder bitmapHolder;
    public final ImageProxyFrame frame;
    public final int kind;

    public ScanFailureHandler(BarcodeAnalyzer analyzer, AtomicBoolean frameClosed, ValueHolder bitmapHolder, ImageProxyFrame frame, int kind) {
        this.analyzer = analyzer;
        this.frameClosed = frameClosed;
        this.bitmapHolder = bitmapHolder;
        this.frame = frame;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        BarcodeAnalyzer.closeFrame(frameClosed, bitmapHolder, frame);
        String message = e.getLocalizedMessage();
        // When there is no localized message, toString gives the class name, e.g.
        // "java.lang.IllegalStateException".
        analyzer.errorCallback.report(message == null ? e.toString() : message);
    }
}
