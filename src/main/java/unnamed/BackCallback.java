/*
 * Empty marker interface; it declares no methods, so implementing it adds no contract.
 */
package unnamed;

public interface BackCallback {
}
