/*
 * A camera that can be released; release hands back a FutureResult.
 */
package unnamed;

public interface ReleasableCamera {
    FutureResult release();
}
