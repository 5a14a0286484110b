/*
 * Forwards scan results to the analyzer's result callback; the constructor keeps only the
 * analyzer.
 */
package unnamed;

import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScanResultHandler {
    public final BarcodeAnalyzer analyzer;

    // The frame is closed by the task's complete listener, not here.
    public ScanResultHandler(BarcodeAnalyzer analyzer, ImageProxyFrame frame, InputImage image, AtomicBoolean frameClosed, ValueHolder bitmapHolder) {
        this.analyzer = analyzer;
    }

    public final void handle(Object result) {
        // The result must be a List, or the cast throws; an empty list reports nothing.
        if (!((List) result).isEmpty()) {
            analyzer.resultCallback.onResult(result);
        }
    }
}
