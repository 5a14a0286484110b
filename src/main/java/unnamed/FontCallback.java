/*
 * Declares two callbacks: one receives a Typeface, the other an int reason.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);

    void onTypefaceRequestFailed(int reason);
}
