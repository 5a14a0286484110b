/*
 * Marker type extending BaseFunction with no methods of its own.
 */
package unnamed;

public interface Lambda3 extends BaseFunction {
}
