/*
 * A single-method interface that takes a message string.
 */
package unnamed;

public interface ErrorReporter {
    void report(String message);
}
