/*
 * One-argument function whose behaviour depends on how it was built: the two-argument form
 * finishes a Completer from a job's outcome, while the one-int form maps its kind to a credential
 * DOM error type name.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class IndexedFunction implements Lambda1 {
    public final int kind;
    // Built by the one-int constructor: a DOM error, whose kind numbers its type.
    public final boolean domError;
    /**
     * The Completer to finish; null in the DOM-error form.
     */
    public final Object target;

    public IndexedFunction(int kind) {
        this.kind = kind;
        this.domError = true;
        this.target = null;
    }

    public IndexedFunction(int kind, Object target) {
        this.kind = kind;
        this.domError = false;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        if (!this.domError) {
            // Kind 1: a job's completion handler completing its future's completer.
            Completer completer = (Completer) this.target;
            // A null argument means normal completion, a CancellationException means cancellation,
            // and any other value is taken as the failure cause; a non-Throwable there fails with
            // ClassCastException.
            if (arg == null) {
                completer.set(null);
            } else if (arg instanceof CancellationException) {
                completer.setCancelled();
            } else {
                completer.setException((Throwable) arg);
            }
            return null;
        }
        // Kinds not listed, such as 2 or 5, map to the unknown error type; e.g. kind 12 gives the
        // network error type.
        switch (this.kind) {
            case 0:
                return "androidx.credentials.TYPE_ABORT_ERROR";
            case 1:
                return "androidx.credentials.TYPE_CONSTRAINT_ERROR";
            case 3:
                return "androidx.credentials.TYPE_DATA_ERROR";
            case 4:
                return "androidx.credentials.TYPE_ENCODING_ERROR";
            case 10:
                return "androidx.credentials.TYPE_INVALID_STATE_ERROR";
            case 12:
                return "androidx.credentials.TYPE_NETWORK_ERROR";
            case 14:
                return "androidx.credentials.TYPE_NOT_ALLOWED_ERROR";
            case 16:
                return "androidx.credentials.TYPE_NOT_READABLE_ERROR";
            case 17:
                return "androidx.credentials.TYPE_NOT_SUPPORTED_ERROR";
            case 22:
                return "androidx.credentials.TYPE_SECURITY_ERROR";
            case 24:
                return "androidx.credentials.TYPE_TIMEOUT_ERROR";
            default:
                return "androidx.credentials.TYPE_UNKNOWN_ERROR";
        }
    }
}
