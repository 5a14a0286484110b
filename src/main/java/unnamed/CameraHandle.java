/*
 * A camera that exposes its CameraControl; BarcodeAnalyzer's camera field has this type.
 */
package unnamed;

public interface CameraHandle {
    CameraControl getCameraControl();
}
