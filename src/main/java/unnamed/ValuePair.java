/*
 * Immutable pair of two floats, set once by the constructor.
 */
package unnamed;

public final class ValuePair {
    public final float first;
    public final float second;

    public ValuePair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
