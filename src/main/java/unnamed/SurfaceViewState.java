package unnamed;

import android.view.View;
import io.flutter.embedding.engine.renderer.e;

public final class SurfaceViewState {
    public e renderer;
    public Object uiListener;
    public View view;
}
