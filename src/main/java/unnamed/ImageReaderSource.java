/*
 * Reader of frames that can acquire the next or latest one, reports its size, format, capacity and
 * surface, and takes a listener run on an executor.
 */
package unnamed;

import android.view.Surface;
import java.util.concurrent.Executor;

public interface ImageReaderSource {
    ImageFrame acquireNextImage();

    ImageFrame acquireLatestImage();

    void close();

    int getWidth();

    int getHeight();

    int getFormat();

    int getMaxImages();

    Surface getSurface();

    // Drops the registered image listener.
    void clearImageListener();

    void addImageListener(ImageAvailableListener listener, Executor executor);
}
