package unnamed;

import android.os.Build;
import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import java.util.ArrayList;
import java.util.List;

// The camera quirks this device has, found once from its build values.
public final class QuirkRegistry {
    /**
     * Read and set only inside the synchronized quirks method.
     */
    private static QuirkRegistry instance;
    public final List<Object> found = new ArrayList<>();

    private QuirkRegistry() {
        // Older camera stacks keep the device open after the capture graph closes.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            found.add(new CloseCameraDeviceOnCameraGraphCloseQuirk());
        }
        // These Samsung models crop more than the requested stream size asks for.
        if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)
                && List.of("SM-T580", "SM-J710MN", "SM-A320FL", "SM-G570M", "SM-G610F", "SM-G610M")
                        .contains(Build.MODEL.toUpperCase())) {
            found.add(new ExtraCroppingQuirk());
        }
    }

    public static synchronized QuirkRegistry quirks() {
        if (instance == null) {
            instance = new QuirkRegistry();
        }
        return instance;
    }

    /**
     * Gives the first quirk of this class or a subclass, or null when none was found.
     */
    public final <T> T get(Class<T> quirkClass) {
        for (Object quirk : found) {
            if (quirkClass.isInstance(quirk)) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}
