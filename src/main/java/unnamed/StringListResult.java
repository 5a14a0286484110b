/*
 * Immutable pair of a string list and a text value, stored as passed.
 */
package unnamed;

import java.util.List;

public final class StringListResult {
    public final List<String> values;
    public final String text;

    public StringListResult(List<String> values, String text) {
        this.values = values;
        this.text = text;
    }
}
