/*
 * Callback that receives an untyped authorization result.
 */
package unnamed;

public interface AuthResultListener {
    void onResult(Object result);
}
