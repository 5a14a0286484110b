/*
 * An enum with a single constant, NORMAL.
 */
package unnamed;

public enum DetectionSpeed {
    NORMAL
}
