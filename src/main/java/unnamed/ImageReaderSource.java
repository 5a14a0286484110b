package unnamed;

public interface ImageReaderSource {
    ImageFrame acquireLatestImage();
}
