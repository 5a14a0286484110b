/*
 * Takes one activity result object through onActivityResult.
 */
package unnamed;

public interface ResultCallback {
    void onActivityResult(Object result);
}
