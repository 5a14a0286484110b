package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsStore {
    /**
     * Reads go straight to the platform characteristics; nothing is cached.
     */
    private final CameraCharacteristics characteristics;

    public CharacteristicsStore(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    // Null when the camera does not report the entry.
    public final <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
