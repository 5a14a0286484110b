/*
 * Runs when a surface request finishes and tears it down: clears its frame callback, releases the
 * texture and surface, then asks the owner to release itself if idle.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaseListener implements ValueConsumer {
    public final SurfaceProcessor owner;
    public final SurfaceRequestState state;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaseListener(SurfaceProcessor owner, SurfaceRequestState state, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.state = state;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object value) {
        SurfaceResult result = (SurfaceResult) value;
        SurfaceProcessor owner = this.owner;
        SurfaceRequestState state = this.state;
        SurfaceTexture texture = this.texture;
        Surface surface = this.surface;
        // Both fields are cleared under the request lock, so code holding it sees the callback and
        // its executor removed together.
        synchronized (state.lock) {
            state.frameCallback = null;
            state.frameCallbackExecutor = null;
        }
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // Decremented before releaseIfIdle so the owner's idle check already counts this surface
        // as closed.
        owner.openSurfaceCount--;
        owner.releaseIfIdle();
    }
}
