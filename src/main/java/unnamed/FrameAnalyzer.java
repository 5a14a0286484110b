/*
 * Takes the latest image from a reader, lowers the pending-frame count under the lock and passes
 * any image it got to the analyzer, wrapped as an ImageProxyFrame.
 */
package unnamed;

public final class FrameAnalyzer {
    public final Object lock = new Object();
    // Frames announced by the reader and not yet taken.
    public int pendingFrames;
    public final CallbackDispatcher analyzer;

    public FrameAnalyzer(CallbackDispatcher analyzer) {
        this.analyzer = analyzer;
    }

    public final void analyze(ImageReaderSource reader) {
        ImageFrame image = reader.acquireLatestImage();
        synchronized (lock) {
            // Decremented even when no image came back, so each call settles one announced frame.
            pendingFrames--;
        }
        if (image != null) {
            analyzer.processImage(new ImageProxyFrame(image, image.info()));
        }
    }
}
