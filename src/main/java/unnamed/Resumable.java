/*
 * Takes one result object of any type through resumeWith.
 */
package unnamed;

public interface Resumable {
    void resumeWith(Object result);
}
