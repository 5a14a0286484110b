/*
 * Wraps a camera characteristics store given at construction.
 */
package unnamed;

public final class ZoomCameraInfo {
    public final CharacteristicsStore characteristics;

    public ZoomCameraInfo(CharacteristicsStore characteristics) {
        this.characteristics = characteristics;
    }
}
