/*
 * Two overlay positions: top overlays and bottom overlays.
 */
package unnamed;

public enum UiOverlay {
    TOP_OVERLAYS,
    BOTTOM_OVERLAYS
}
