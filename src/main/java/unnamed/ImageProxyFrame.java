/*
 * Media-image access and close are delegated to the wrapped frame, so closing this wrapper closes
 * the source, while the info and any overriding size come from the wrapper itself.
 */
package unnamed;

import android.media.Image;
import android.util.Size;

// A frame with its own info, and its own size when one is given.
public final class ImageProxyFrame implements ImageFrame {
    public final ImageFrame source;
    public final CaptureInfo info;
    public final Size size;

    /**
     * With no size given, width and height fall through to the source.
     */
    public ImageProxyFrame(ImageFrame source, CaptureInfo info) {
        this(source, null, info);
    }

    public ImageProxyFrame(ImageFrame source, Size size, CaptureInfo info) {
        this.source = source;
        this.size = size;
        this.info = info;
    }

    @Override
    public final CaptureInfo info() {
        return info;
    }

    @Override
    public final Image getMediaImage() {
        return source.getMediaImage();
    }

    @Override
    public final int getWidth() {
        // The size changes only the reported dimensions: getMediaImage still returns the source
        // image at its real size, e.g. a 640x480 image wrapped with a 480x640 size reports width
        // 480.
        return size == null ? source.getWidth() : size.getWidth();
    }

    @Override
    public final int getHeight() {
        return size == null ? source.getHeight() : size.getHeight();
    }

    @Override
    public final void close() {
        source.close();
    }
}
