/*
 * Single-method function from one untyped value to another.
 */
package unnamed;

public interface Transform {
    Object invoke(Object value);
}
