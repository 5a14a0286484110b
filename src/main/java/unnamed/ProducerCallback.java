/*
 * Keeps the kind and target passed to it, and overrides none of the producer callback methods
 * itself.
 */
package unnamed;

import io.flutter.view.TextureRegistry;

public final class ProducerCallback implements TextureRegistry.SurfaceProducer.Callback {
    // Kind 14: holds the SurfaceRequest the producer serves.
    public final int kind;
    public final Object target;

    public ProducerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
