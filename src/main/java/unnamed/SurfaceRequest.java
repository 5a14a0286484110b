package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    public final Size resolution;
    private boolean provided;
    private boolean closed;
    private Executor executor;
    private ValueConsumer resultListener;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public final synchronized void provideSurface(Surface surface, Executor executor, ValueConsumer resultListener) {
        if (provided || closed) {
            // Already served or no longer wanted: this surface is not used.
            executor.execute(() -> resultListener.accept(new SurfaceResult()));
            return;
        }
        provided = true;
        this.executor = executor;
        this.resultListener = resultListener;
    }

    // The camera is done with the request; a provided surface is handed back once.
    public final synchronized void close() {
        if (provided && !closed) {
            executor.execute(() -> resultListener.accept(new SurfaceResult()));
        }
        closed = true;
    }
}
