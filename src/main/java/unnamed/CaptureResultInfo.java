/*
 * CaptureInfo backed by a CaptureResult. It reports a rotation of 0 and keeps CaptureInfo's
 * default timestamp of 0.
 */
package unnamed;

public final class CaptureResultInfo implements CaptureInfo {
    public final CaptureResult result;

    public CaptureResultInfo(CaptureResult result) {
        this.result = result;
    }

    @Override
    public final int rotationDegrees() {
        return 0;
    }
}
