/*
 * An EditText with only the context constructor and no added behaviour.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

public class EmojiAwareEditText extends EditText {
    public EmojiAwareEditText(Context context) {
        super(context);
    }
}
