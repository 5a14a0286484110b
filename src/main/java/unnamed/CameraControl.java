/*
 * Controls a camera; setting the zoom ratio is the only operation it declares.
 */
package unnamed;

public interface CameraControl {
    void setZoomRatio(float ratio);
}
