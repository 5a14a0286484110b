/*
 * A Component built from a context and config, adding nothing of its own.
 */
package unnamed;

import android.content.Context;

public final class DefaultComponent extends Component {
    public DefaultComponent(Context context, ComponentConfig config) {
        super(context, config);
    }
}
