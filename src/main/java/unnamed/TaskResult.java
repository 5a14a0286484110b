/*
 * Empty abstract base, extended by TaskImpl.
 */
package unnamed;

public abstract class TaskResult {
}
