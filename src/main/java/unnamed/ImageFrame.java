package unnamed;

import android.media.Image;

public interface ImageFrame extends AutoCloseable {
    CaptureInfo info();

    Image getMediaImage();

    @Override
    void close();
}
