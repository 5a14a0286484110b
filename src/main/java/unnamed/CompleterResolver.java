/*
 * Starts work that will finish the given Completer; CallbackFutures ignores the value it returns.
 */
package unnamed;

public interface CompleterResolver {
    Object execute(Completer completer);
}
