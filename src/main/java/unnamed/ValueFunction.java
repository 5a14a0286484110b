/*
 * Single-method function from one untyped input to an untyped output.
 */
package unnamed;

public interface ValueFunction {
    Object applyValue(Object input);
}
