/*
 * A BaseFunction that also reports its arity as an int.
 */
package unnamed;

public interface FunctionWithArity extends BaseFunction {
    int getArity();
}
