/*
 * Holds an activity result, its result code and returned Intent, plus a version code, as immutable
 * fields.
 */
package unnamed;

import android.content.Intent;

public final class IntentResult {
    public final int versionCode;
    public final int resultCode;
    public final Intent intent;

    public IntentResult(int versionCode, int resultCode, Intent intent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
