/*
 * Holds the pieces needed to build a camera graph for a set of use cases. Equality and hashing
 * consider only the two adapters; for equality they are compared by reference, so the factory and
 * the lazy result never affect it. toString always reports sessionProcessor as null.
 */
package unnamed;

public final class UseCaseCameraConfig {
    public final Lambda1 cameraGraphFactory;
    public final CameraStateAdapter graphStateToCameraStateAdapter;
    public final SessionConfigBridge sessionConfigAdapter;
    public final LazyValue lazyCreationResult;

    public UseCaseCameraConfig(Lambda1 cameraGraphFactory, CameraStateAdapter graphStateToCameraStateAdapter, SessionConfigBridge sessionConfigAdapter, LazyValue lazyCreationResult) {
        this.cameraGraphFactory = cameraGraphFactory;
        this.graphStateToCameraStateAdapter = graphStateToCameraStateAdapter;
        this.sessionConfigAdapter = sessionConfigAdapter;
        this.lazyCreationResult = lazyCreationResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = null;
        if (obj != null) {
            cls = obj.getClass();
        }
        // Requires the exact class, and a null argument leaves cls null, so both cases return
        // false.
        if (!UseCaseCameraConfig.class.equals(cls)) {
            return false;
        }
        UseCaseCameraConfig other = (UseCaseCameraConfig) obj;
        if (this.sessionConfigAdapter != other.sessionConfigAdapter) {
            return false;
        }
        return this.graphStateToCameraStateAdapter == other.graphStateToCameraStateAdapter;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so configs that are equal also hash the same. With
        // adapter hashes 1 (state) and 2 (session): (1 + 2 * 31) * 31 = 1953.
        return (this.graphStateToCameraStateAdapter.hashCode() + this.sessionConfigAdapter.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "UseCaseCameraConfig(cameraGraphFactory=" + this.cameraGraphFactory + ", graphStateToCameraStateAdapter=" + this.graphStateToCameraStateAdapter + ", sessionConfigAdapter=" + this.sessionConfigAdapter + ", sessionProcessor=null" + ", lazyCreationResult=" + this.lazyCreationResult + ')';
    }
}
