/*
 * Four device orientations; their ordinals run from 0 to 3 in declaration order.
 */
package unnamed;

public enum DeviceOrientation {
    PORTRAIT_UP,
    LANDSCAPE_LEFT,
    PORTRAIT_DOWN,
    LANDSCAPE_RIGHT
}
