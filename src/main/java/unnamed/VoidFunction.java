/*
 * Single-method function from one untyped input to an untyped result.
 */
package unnamed;

public interface VoidFunction {
    Object invoke(Object input);
}
