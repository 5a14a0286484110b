// Stand-in for CameraX's ExtraCroppingQuirk: a device quirk marker
package androidx.camera.camera2.compat.quirk;

public final class ExtraCroppingQuirk {
}
