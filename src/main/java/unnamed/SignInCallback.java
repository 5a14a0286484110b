/*
 * Takes one sign-in result of any type through accept; ResultSender calls it.
 */
package unnamed;

public interface SignInCallback {
    void accept(Object result);
}
