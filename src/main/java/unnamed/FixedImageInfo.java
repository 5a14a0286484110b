/*
 * A CaptureInfo over ImageMetadata that always reports 0 degrees of rotation and takes its
 * timestamp from the metadata.
 */
package unnamed;

public final class FixedImageInfo implements CaptureInfo {
    public final ImageMetadata metadata;

    public FixedImageInfo(ImageMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public final int rotationDegrees() {
        return 0;
    }

    @Override
    public final long timestamp() {
        return metadata.timestamp;
    }
}
