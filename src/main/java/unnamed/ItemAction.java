/*
 * Side-effect callback taking one value and returning nothing.
 */
package unnamed;

public interface ItemAction {
    void invoke(Object value);
}
