/*
 * Keep one tracker per input stream, because what applyCombining returns depends on the accent
 * left pending by earlier calls.
 */
package unnamed;

import android.view.KeyCharacterMap;

// Holds a pending dead-key accent and combines it with the next character.
public final class CombiningCharTracker {
    private int pendingAccent;

    /**
     * A code point with the accent flag stores its accent, folding it into any accent already
     * pending. The next non-zero code point is combined through getDeadChar (for example, acute
     * then 'e' gives 'é'). The accent is cleared whether or not a combination exists.
     */
    public final char applyCombining(int codePoint) {
        char result = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int accent = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            pendingAccent = pendingAccent != 0 ? KeyCharacterMap.getDeadChar(pendingAccent, accent) : accent;
        } else if (pendingAccent != 0 && codePoint != 0) {
            int combined = KeyCharacterMap.getDeadChar(pendingAccent, codePoint);
            if (combined > 0) {
                result = (char) combined;
            }
            pendingAccent = 0;
        }
        return result;
    }
}
