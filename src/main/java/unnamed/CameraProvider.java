/*
 * Groups what a camera provider works with: its own new ShutdownState and CameraRepository, both
 * created with each provider, plus the given lifecycle observer holder and executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CameraProvider {
    public final ShutdownState shutdownState = new ShutdownState();
    public final LazyValue lifecycleObserver;
    public final CameraRepository repository = new CameraRepository();
    public final Executor executor;

    public CameraProvider(LazyValue lifecycleObserver, Executor executor) {
        this.lifecycleObserver = lifecycleObserver;
        this.executor = executor;
    }
}
