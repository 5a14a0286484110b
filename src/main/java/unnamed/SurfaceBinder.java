/*
 * Single-method callback that receives a surface request so a surface can be supplied for it;
 * `CallbackDispatcher` implements it with a surface producer.
 */
package unnamed;

public interface SurfaceBinder {
    void bindSurface(SurfaceRequest request);
}
