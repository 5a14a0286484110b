/*
 * Exception carrying a Status, adding nothing to StatusException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusFailure extends StatusException {
    public StatusFailure(Status status) {
        super(status);
    }
}
