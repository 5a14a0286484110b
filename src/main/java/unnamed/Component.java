/*
 * Base for components that keep the Android context and configuration they were created with;
 * ComponentFactory builds them.
 */
package unnamed;

import android.content.Context;

public abstract class Component {
    public final Context context;
    public final ComponentConfig config;

    protected Component(Context context, ComponentConfig config) {
        this.context = context;
        this.config = config;
    }
}
