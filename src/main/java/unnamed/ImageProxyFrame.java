package unnamed;

public final class ImageProxyFrame {
    public final ImageFrame source;
    public final CaptureInfo info;

    public ImageProxyFrame(ImageFrame source, CaptureInfo info) {
        this.source = source;
        this.info = info;
    }

    public final void close() {
        source.close();
    }
}
