/*
 * Supplier that packs a semantic version into one BigInteger so versions compare as plain numbers.
 */
package unnamed;

import java.math.BigInteger;
import java.util.function.Supplier;

public final class IndexedSupplier implements Supplier {
    public final int kind;
    public final Object target;

    public IndexedSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        // kind 1: a version's precedence, major then minor then patch, 32 bits each.
        SemanticVersion v = (SemanticVersion) this.target;
        // E.g. 1.2.3 gives (1 << 64) + (2 << 32) + 3, so a higher major outranks any minor and
        // patch below 2^32.
        return BigInteger.valueOf(v.major).shiftLeft(32).or(BigInteger.valueOf(v.minor))
                .shiftLeft(32).or(BigInteger.valueOf(v.patch));
    }
}
