/*
 * Holds the Context and ClientOptions given to it; SHARED is a single static Object compared by
 * identity only.
 */
package unnamed;

import android.content.Context;

public final class ServiceClient {
    // The API this client talks to.
    public static final Object SHARED = new Object();
    public final Context context;
    public final ClientOptions options;

    public ServiceClient(Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
    }
}
