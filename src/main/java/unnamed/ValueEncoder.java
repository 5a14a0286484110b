/*
 * Encodes one untyped value against an untyped context object and returns nothing.
 */
package unnamed;

public interface ValueEncoder {
    void encode(Object value, Object context);
}
