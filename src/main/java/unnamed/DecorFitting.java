/*
 * Makes a window's content fit inside the system bars or extend under them, choosing the platform
 * call by API level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class DecorFitting {
    private DecorFitting() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(fits);
            return;
        }
        View decor = window.getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        int flags = decor.getSystemUiVisibility();
        // fits=true clears both layout flags and keeps every other bit; fits=false ORs them in, so
        // the layout ignores the navigation bar.
        decor.setSystemUiVisibility(fits ? flags & ~layoutFlags : flags | layoutFlags);
    }
}
