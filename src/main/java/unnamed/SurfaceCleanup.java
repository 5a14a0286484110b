package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanup implements ValueConsumer {
    // Kind 0, the only role: release the surface and its texture once the request is done.
    public final int kind;
    public final Surface surface;
    public final SurfaceTexture texture;

    public SurfaceCleanup(int kind, Surface surface, SurfaceTexture texture) {
        this.kind = kind;
        this.surface = surface;
        this.texture = texture;
    }

    @Override
    public final void accept(Object result) {
        surface.release();
        texture.release();
    }
}
