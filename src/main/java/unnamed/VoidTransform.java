/*
 * Single-method transform, applyVoid, that takes and returns untyped values.
 */
package unnamed;

public interface VoidTransform {
    Object applyVoid(Object input);
}
