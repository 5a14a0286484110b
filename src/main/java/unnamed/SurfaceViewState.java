/*
 * Mutable holder for a FlutterRenderer, an untyped UI listener and a view.
 */
package unnamed;

import android.view.View;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class SurfaceViewState {
    public FlutterRenderer renderer;
    public Object uiListener;
    public View view;
}
