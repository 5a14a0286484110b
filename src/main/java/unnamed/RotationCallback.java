/*
 * Takes a rotation as an int through onRotationChanged.
 */
package unnamed;

public interface RotationCallback {
    void onRotationChanged(int rotation);
}
