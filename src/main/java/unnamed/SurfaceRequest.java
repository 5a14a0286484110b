package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    public final Size resolution;
    // The surface the camera draws into.
    public Surface surface;
    private boolean closed;
    private Executor executor;
    private ValueConsumer resultListener;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    /**
     * Synchronized with close, so a surface is either kept for a later close or answered at once.
     */
    public final synchronized void provideSurface(Surface surface, Executor executor, ValueConsumer resultListener) {
        if (this.surface != null || closed) {
            // Already served or no longer wanted: this surface is not used.
            executor.execute(() -> resultListener.accept(new SurfaceResult()));
            return;
        }
        this.surface = surface;
        this.executor = executor;
        this.resultListener = resultListener;
    }

    // The camera is done with the request; a provided surface is handed back once.
    public final synchronized void close() {
        // A request closed before any surface arrives sends nothing, and a later provideSurface is
        // then answered at once.
        if (surface != null && !closed) {
            executor.execute(() -> resultListener.accept(new SurfaceResult()));
        }
        // Set even when nothing was provided, so a second close sends nothing.
        closed = true;
    }
}
