/*
 * Immutable pair of an integer version and a boolean value.
 */
package unnamed;

public final class VersionedFlag {
    public final int version;
    public final boolean value;

    public VersionedFlag(int version, boolean value) {
        this.version = version;
        this.value = value;
    }
}
