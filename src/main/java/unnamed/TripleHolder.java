/*
 * Immutable group of three typed components fixed at construction. It does not override `equals`
 * or `hashCode`, so two holders compare by identity.
 */
package unnamed;

/**
 * Holds three values that are passed together.
 */
public final class TripleHolder {
    public final FirstComponent first;
    public final SecondComponent second;
    public final ThirdComponent third;

    public TripleHolder(FirstComponent first, SecondComponent second, ThirdComponent third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
