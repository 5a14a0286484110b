/*
 * Attaches a FlutterRenderer, detaches it, and reattaches it later.
 */
package unnamed;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public interface RenderTarget {
    void setRenderer(FlutterRenderer renderer);

    void detachRenderer();

    void reattachRenderer();
}
