/*
 * Holds the settings and collaborators for scanning barcodes in camera frames: detection speed, a
 * timeout, the ML Kit scanner, the camera, an image converter, and the error and result callbacks.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BarcodeAnalyzer {
    public DetectionSpeed detectionSpeed;
    public volatile boolean waitingForTimeout;
    public long timeoutMs;
    // Scan inverted codes: the frame's colours are inverted before scanning.
    public boolean useBitmap;
    public ImageConverter imageConverter = new ImageConverter();
    public ErrorReporter errorCallback;
    public BarcodeScanner scanner;
    public CameraHandle camera;
    // Receives each non-empty list of barcodes found.
    public ResultHandler resultCallback;

    /**
     * Only the caller that flips closed from false to true closes the frame and recycles its
     * bitmap, so later calls with the same flag do nothing. Nulling the holder drops the recycled
     * bitmap.
     */
    public static void closeFrame(AtomicBoolean closed, ValueHolder bitmapHolder, ImageProxyFrame frame) {
        if (closed.compareAndSet(false, true)) {
            frame.close();
            if (bitmapHolder.value != null) {
                ((Bitmap) bitmapHolder.value).recycle();
                bitmapHolder.value = null;
            }
        }
    }
}
