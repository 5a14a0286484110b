package unnamed;

public interface CaptureInfo {
    int rotationDegrees();

    // An info that carries no capture time reports 0.
    default long timestamp() {
        return 0;
    }
}
