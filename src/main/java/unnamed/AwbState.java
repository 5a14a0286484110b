/*
 * Auto white balance states that CaptureResult reports; convergence is the only one defined.
 */
package unnamed;

public enum AwbState {
    CONVERGED
}
