/*
 * A ValueProvider whose get returns an immutable list of the scheduler, uploader and initializer,
 * in that order; List.of rejects null elements, so a null part makes get throw.
 */
package unnamed;

// Kind 7: builds the transport runtime from its scheduler, uploader and initializer parts.
public final class RuntimeFactory implements ValueProvider {
    public final SchedulerFactory scheduler;
    public final UploaderFactory uploader;
    public final MultiComponent initializer;
    public final int kind;

    public RuntimeFactory(SchedulerFactory scheduler, UploaderFactory uploader, MultiComponent initializer, int kind) {
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return java.util.List.of(scheduler, uploader, initializer);
    }
}
