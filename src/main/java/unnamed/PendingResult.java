/*
 * A marker result; COMPLETED is the shared instance RequestControl returns after each change.
 */
package unnamed;

public final class PendingResult {
    public static final PendingResult COMPLETED = new PendingResult();
}
