/*
 * Pairs a name with a map of properties; both references are stored as given, without copying.
 */
package unnamed;

import java.util.Map;

public final class NamedAnnotations {
    public final String name;
    public final Map<?, ?> properties;

    public NamedAnnotations(String name, Map<?, ?> properties) {
        this.name = name;
        this.properties = properties;
    }
}
