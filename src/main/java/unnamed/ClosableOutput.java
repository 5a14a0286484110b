/*
 * Output whose only declared operation is close.
 */
package unnamed;

public interface ClosableOutput {
    void close();
}
