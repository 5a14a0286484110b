/*
 * Immutable pair of an int and a string array, stored without copying.
 */
package unnamed;

public final class StringArrayResult {
    public final int number;
    public final String[] values;

    public StringArrayResult(int number, String[] values) {
        this.number = number;
        this.values = values;
    }
}
