/*
 * Declares beginBatchEdit and endBatchEdit, each returning a boolean.
 */
package unnamed;

public interface EditorConnection {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
