/*
 * Empty result type, handed to surface result listeners by SurfaceRequest.
 */
package unnamed;

public final class SurfaceResult {
}
