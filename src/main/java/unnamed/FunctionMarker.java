/*
 * Adds no members to BaseFunction, so implementers satisfy the BaseFunction test in
 * isFunctionOfArity.
 */
package unnamed;

public interface FunctionMarker extends BaseFunction {
}
