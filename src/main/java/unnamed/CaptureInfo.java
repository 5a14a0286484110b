package unnamed;

public interface CaptureInfo {
    int rotationDegrees();
}
