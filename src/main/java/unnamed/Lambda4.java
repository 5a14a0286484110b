/*
 * Marker type over BaseFunction that adds nothing to it.
 */
package unnamed;

public interface Lambda4 extends BaseFunction {
}
