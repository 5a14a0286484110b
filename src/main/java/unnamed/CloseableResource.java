/*
 * Resource that declares a single operation, close.
 */
package unnamed;

public interface CloseableResource {
    void close();
}
