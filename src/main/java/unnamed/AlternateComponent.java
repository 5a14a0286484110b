/*
 * Concrete Component that adds nothing and only passes the context and config to the base
 * constructor.
 */
package unnamed;

import android.content.Context;

public final class AlternateComponent extends Component {
    public AlternateComponent(Context context, ComponentConfig config) {
        super(context, config);
    }
}
