/*
 * Walks the newly inserted characters one code point at a time. It attaches a GlyphSpan to each
 * supplementary-plane code point whose Unicode category is OTHER_SYMBOL. refreshText runs the same
 * walk over the whole text, so emoji already present get marked too.
 */
package unnamed;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

// While enabled, marks each emoji typed into the range that changed with a GlyphSpan.
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public Object initCallback;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // A plain CharSequence cannot carry spans, so it is left untouched.
        if (!enabled || !(text instanceof Spannable)) {
            return;
        }
        // Steps by charCount so that a surrogate pair is read as one code point. For example, a
        // two-char emoji at i=4 gives next=6 and a span over 4..6.
        for (int i = start; i < start + count; ) {
            int codePoint = Character.codePointAt(text, i);
            int next = i + Character.charCount(codePoint);
            // OTHER_SYMBOL alone would also match symbols below U+10000; the supplementary test
            // skips those.
            if (Character.getType(codePoint) == Character.OTHER_SYMBOL && Character.isSupplementaryCodePoint(codePoint)) {
                ((Spannable) text).setSpan(new GlyphSpan(), i, next, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = next;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    // Marks the emoji already in the text once the loader has succeeded (1).
    public static void refreshText(EditText editText, int loadState) {
        // Detached views and any other load state are skipped; a fresh watcher is used, and it
        // starts enabled.
        if (loadState == 1 && editText.isAttachedToWindow()) {
            Editable text = editText.getEditableText();
            // start 0 with count equal to the length covers the full text, as though it had all
            // just been inserted.
            new EmojiTextWatcher(editText).onTextChanged(text, 0, 0, text.length());
        }
    }
}
