/*
 * Holds JOB, a single shared MarkerSymbol named "Job"; the private constructor prevents instances.
 */
package unnamed;

public final class ContextKeys {
    public static final Object JOB = new MarkerSymbol("Job", 1);

    private ContextKeys() {
    }
}
