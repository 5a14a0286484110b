/*
 * Runnable that picks its action by kind: kind 7 removes a camera from a repository's releasing
 * set, kind 9 completes a Completer, and any other kind makes an orientation tracker update its
 * rotation.
 */
package unnamed;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object second;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.second = null;
    }

    public IndexedRunnable(int kind, Object target, Object second) {
        this.kind = kind;
        this.target = target;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                // A camera is released: once none is left, the repository's deinit completes.
                CameraRepository repository = (CameraRepository) this.target;
                // The removal and the emptiness check share one lock, so of two cameras finishing
                // together exactly one sees the set become empty.
                synchronized (repository.lock) {
                    repository.releasingCameras.remove(this.second);
                    if (repository.releasingCameras.isEmpty()) {
                        Checks.checkNotNull(repository.deinitCompleter).set(null);
                        // Both are cleared so the same completer is never set twice; checkNotNull
                        // fails if the set empties with no completer pending.
                        repository.deinitCompleter = null;
                        repository.deinitFuture = null;
                    }
                }
                return;
            }
            case 9:
                // The provider's cameras are all released: its shutdown completes.
                ((Completer) this.second).set(null);
                return;
            default:
                ((OrientationTracker) this.target).updateRotation();
        }
    }
}
