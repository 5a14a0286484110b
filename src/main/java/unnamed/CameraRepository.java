/*
 * Camera registry state: an insertion-ordered camera map, a set of cameras being released, a
 * deinit completer and future, and a lock object.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CameraRepository {
    public final Object lock = new Object();
    public Completer deinitCompleter;
    public FutureResult deinitFuture;
    public final Map cameras = new LinkedHashMap();
    public final Set releasingCameras = new HashSet();
}
