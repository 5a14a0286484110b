/*
 * Immutable pair of an integer status and a Typeface, stored as given.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResult {
    public final int status;
    public final Typeface typeface;

    public TypefaceResult(int status, Typeface typeface) {
        this.status = status;
        this.typeface = typeface;
    }
}
