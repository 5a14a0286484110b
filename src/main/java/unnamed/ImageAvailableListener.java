/*
 * Callback told, with the reader as its argument, that a frame can be acquired from that reader.
 */
package unnamed;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderSource reader);
}
