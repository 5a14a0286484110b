/*
 * Adds a suppressed exception but skips self-suppression, which Throwable.addSuppressed rejects
 * with IllegalArgumentException.
 */
package unnamed;

public final class ThrowableSupport {
    private ThrowableSupport() {
    }

    public static void addSuppressed(Throwable target, Throwable exception) {
        if (target != exception) {
            target.addSuppressed(exception);
        }
    }
}
