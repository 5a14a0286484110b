/*
 * Autofocus states that CaptureResult reports: locked and focused, or passively focused.
 */
package unnamed;

public enum AfState {
    LOCKED_FOCUSED, PASSIVE_FOCUSED
}
