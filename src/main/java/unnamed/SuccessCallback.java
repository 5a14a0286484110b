/*
 * Single-method callback that receives an untyped result.
 */
package unnamed;

public interface SuccessCallback {
    void onSuccess(Object result);
}
