/*
 * Builds a Component from a context and a config; building it may throw any checked exception.
 */
package unnamed;

public interface ComponentFactory {
    Component createNode(android.content.Context context, ComponentConfig config) throws Exception;
}
