/*
 * A closeable camera frame exposing its capture info and media image; width and height default to
 * the media image's own size.
 */
package unnamed;

import android.media.Image;

public interface ImageFrame extends AutoCloseable {
    CaptureInfo info();

    Image getMediaImage();

    default int getWidth() {
        return getMediaImage().getWidth();
    }

    default int getHeight() {
        return getMediaImage().getHeight();
    }

    @Override
    void close();
}
