/*
 * Prefixes the camera id for a trace label: "0" gives "Camera-0".
 */
package unnamed;

public final class TraceSections {
    public static String label(String cameraId) {
        return "Camera-" + cameraId;
    }
}
