/*
 * Marker type over BaseFunction; it declares no methods.
 */
package unnamed;

public interface Lambda2 extends BaseFunction {
}
