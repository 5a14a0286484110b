/*
 * Holds one image queue, created with the collector and never replaced.
 */
package unnamed;

public final class ImageCollector {
    public final ImageQueue queue = new ImageQueue();
}
