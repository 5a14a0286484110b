/*
 * Holds an optional key suffix. keySuffix returns an empty string in place of null.
 */
package unnamed;

public final class StorageOptions {
    public final String suffix;

    public StorageOptions(String suffix) {
        this.suffix = suffix;
    }

    public final String keySuffix() {
        return suffix == null ? "" : suffix;
    }
}
