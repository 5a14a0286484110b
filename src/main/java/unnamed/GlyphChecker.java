/*
 * Holds a per-thread StringBuilder slot and one TextPaint for each instance.
 */
package unnamed;

import android.text.TextPaint;

public final class GlyphChecker {
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();

    public final TextPaint paint = new TextPaint();
}
