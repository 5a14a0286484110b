/*
 * Mutable box around one untyped value, null until it is set.
 */
package unnamed;

public final class ValueHolder {
    public Object value;
}
