/*
 * Reports the autofocus, auto-exposure and auto white balance states of a single capture.
 */
package unnamed;

public interface CaptureResult {
    AfState afState();

    AeState aeState();

    AwbState awbState();
}
