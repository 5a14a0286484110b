/*
 * Holds one SurfaceProcessorState reference, fixed at construction.
 */
package unnamed;

public final class ProcessorRef {
    public final SurfaceProcessorState processor;

    public ProcessorRef(SurfaceProcessorState processor) {
        this.processor = processor;
    }
}
