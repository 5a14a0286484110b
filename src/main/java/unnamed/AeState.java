/*
 * Auto-exposure states that CaptureResult reports; convergence is the only one defined.
 */
package unnamed;

public enum AeState {
    CONVERGED
}
