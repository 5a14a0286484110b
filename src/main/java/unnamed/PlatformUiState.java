/*
 * Holds the activity and system UI settings; applyChromeStyle only stores the style, while
 * updateSystemUiOverlays pushes systemUiFlags to the decor view and needs activity set first.
 */
package unnamed;

public final class PlatformUiState {
    public HostActivity activity;
    public boolean edgeToEdge;
    public int systemUiFlags;
    public ChromeStyle currentStyle;

    public final void applyChromeStyle(ChromeStyle style) {
        currentStyle = style;
    }

    public final void updateSystemUiOverlays() {
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
    }
}
