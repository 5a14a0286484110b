/*
 * Marker type over BaseFunction that adds no methods.
 */
package unnamed;

public interface Lambda0 extends BaseFunction {
}
