/*
 * A single-method listener that takes an Exception.
 */
package unnamed;

public interface FailureListener {
    void onFailure(Exception e);
}
