/*
 * Version made of major, minor and patch numbers plus an optional pre-release label. Ordering
 * compares a BigInteger precedence that is computed lazily on first use. Equality and hashing look
 * only at the three numbers, so versions that differ only in the label are equal. toString renders
 * 1.2.3-beta, or 1.2.3 when the label is blank.
 */
package unnamed;

import java.math.BigInteger;

public final class SemanticVersion implements Comparable {

    public static final SemanticVersion DEFAULT_VERSION;
    public final int major;
    public final int minor;
    public final int patch;

    public final String preRelease;

    public final LazyValue precedence;

    static {
        DEFAULT_VERSION = new SemanticVersion(0, 1, 0, "");
    }

    public SemanticVersion(int major, int minor, int patch, String preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        // The precedence is produced by an IndexedSupplier with index 1, bound to this instance,
        // and is evaluated only when first read by compareTo.
        this.precedence = new LazyValue(new IndexedSupplier(1, this));
    }

    @Override
    public final int compareTo(Object obj) {
        // The argument must be a SemanticVersion; the ordering then comes entirely from the two
        // precedence values.
        SemanticVersion version = (SemanticVersion) obj;
        Object value = this.precedence.getValue();
        Object other = version.precedence.getValue();
        return ((BigInteger) value).compareTo((BigInteger) other);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SemanticVersion)) {
            return false;
        }
        SemanticVersion version = (SemanticVersion) obj;
        return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
    }

    @Override
    public final int hashCode() {
        // For 1.2.3: (1 + 527) * 31 = 16368, plus 2 gives 16370, times 31 gives 507470, plus 3
        // gives 507473.
        return ((((this.major + 527) * 31) + this.minor) * 31) + this.patch;
    }

    @Override
    public final String toString() {
        String suffix;
        String preRelease = this.preRelease;
        // A blank label, not only an empty one, leaves out the "-" suffix entirely.
        if (StringChecks.isBlank(preRelease)) {
            suffix = "";
        } else {
            suffix = "-".concat(preRelease);
        }
        return Helpers.appendAndBuild(new StringBuilder().append(this.major).append('.').append(this.minor).append('.'), this.patch, suffix);
    }
}
