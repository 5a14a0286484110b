/*
 * Looks up an Object by key through its single get method.
 */
package unnamed;

public interface ExecutionContext {
    Object get(Object key);
}
