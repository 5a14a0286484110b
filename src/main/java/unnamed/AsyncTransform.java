/*
 * Maps one input to a FutureResult that completes later, so asynchronous steps can be chained.
 */
package unnamed;

public interface AsyncTransform {
    FutureResult apply(Object input);
}
