package unnamed;

import android.text.Editable;
import android.text.SpannableStringBuilder;

// One per process (instance, under LOCK), shared by every emoji-aware EditText.
public final class WatcherEditableFactory extends Editable.Factory {
    public static volatile WatcherEditableFactory instance;
    public static final Object LOCK = new Object();
    public static Class<?> watcherClass;

    @Override
    public final Editable newEditable(CharSequence source) {
        // Returns a new builder on each call. SpannableStringBuilder copies the source text and
        // its spans.
        return new SpannableStringBuilder(source);
    }
}
