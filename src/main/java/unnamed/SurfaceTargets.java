/*
 * Renders a target bit mask as names joined by "|". For example, 5 gives "PREVIEW|IMAGE_CAPTURE",
 * while 0 gives an empty string.
 */
package unnamed;

import java.util.StringJoiner;

public final class SurfaceTargets {
    public static String nameOf(int targets) {
        StringJoiner names = new StringJoiner("|");
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        return names.toString();
    }
}
