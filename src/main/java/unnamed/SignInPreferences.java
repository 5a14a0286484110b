/*
 * Lazily creates one process-wide store over a private SharedPreferences file and reads saved
 * sign-in strings from it under a shared lock. Call getInstance first to get the store.
 * loadSavedAccount does two reads: it reads a default id, then reads the entry whose key is built
 * from a prefix and that id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

// The saved sign-in state, one store per process on the application context.
public final class SignInPreferences {
    private static SignInPreferences instance;
    /**
     * Public, and held by readString around each single read.
     */
    public final Lock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    private SignInPreferences(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized SignInPreferences getInstance(Context context) {
        // The class-level lock makes concurrent first calls share one instance. Later calls ignore
        // the context they pass.
        if (instance == null) {
            instance = new SignInPreferences(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Example: keyFor("googleSignInAccount", "42") gives "googleSignInAccount:42".
     */
    public static String keyFor(String prefix, String id) {
        return prefix + ":" + id;
    }

    // The saved account's JSON, or null when there is none.
    public final Object loadSavedAccount() {
        String id = readString("defaultGoogleSignInAccount");
        // A missing or empty default id returns null without a second read.
        return TextUtils.isEmpty(id) ? null : readString(keyFor("googleSignInAccount", id));
    }

    public final String readString(String key) {
        lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
