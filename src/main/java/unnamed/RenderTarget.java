package unnamed;

import io.flutter.embedding.engine.renderer.e;

public interface RenderTarget {
    void setRenderer(e renderer);

    void detachRenderer();

    void reattachRenderer();
}
