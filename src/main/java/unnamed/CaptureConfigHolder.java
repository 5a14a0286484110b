/*
 * Holds a single FrozenOptions value as a capture configuration.
 */
package unnamed;

public final class CaptureConfigHolder {
    public final FrozenOptions options;

    public CaptureConfigHolder(FrozenOptions options) {
        this.options = options;
    }
}
