/*
 * Function type over BaseFunction taking one argument and returning a result.
 */
package unnamed;

public interface Lambda1 extends BaseFunction {
    Object invoke(Object arg);
}
