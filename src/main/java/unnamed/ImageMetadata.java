/*
 * Holds a frame's capture result, kept untyped, with its tags and timestamp as immutable fields.
 */
package unnamed;

public final class ImageMetadata {
    public final Object captureResult;
    public final Tags tags;
    public final long timestamp;

    public ImageMetadata(Object captureResult, Tags tags, long timestamp) {
        this.captureResult = captureResult;
        this.tags = tags;
        this.timestamp = timestamp;
    }
}
