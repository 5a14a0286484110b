package unnamed;

public final class OutSurfaceSpec {
    // A set of SurfaceTargets bits.
    public final int targets;

    /**
     * The bits are kept as given; zero is the empty set.
     */
    public OutSurfaceSpec(int targets) {
        this.targets = targets;
    }
}
