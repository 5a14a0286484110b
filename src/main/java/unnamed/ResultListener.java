/*
 * Takes one result object of any type through handleResult.
 */
package unnamed;

public interface ResultListener {
    void handleResult(Object result);
}
