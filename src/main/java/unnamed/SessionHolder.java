/*
 * Holds session state in an AtomicReference field that stays null until assigned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionHolder {
    public AtomicReference<Object> state;
}
