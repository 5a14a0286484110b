/*
 * Four system UI modes, from lean-back to edge-to-edge.
 */
package unnamed;

public enum UiMode {
    LEAN_BACK,
    IMMERSIVE,
    IMMERSIVE_STICKY,
    EDGE_TO_EDGE
}
