// Stand-in for CameraX's CloseCameraDeviceOnCameraGraphCloseQuirk: a device quirk marker
package androidx.camera.camera2.compat.quirk;

public final class CloseCameraDeviceOnCameraGraphCloseQuirk {
}
