/*
 * A rotation listener that can be turned off through disable.
 */
package unnamed;

public interface RotationEventListener {
    void disable();
}
