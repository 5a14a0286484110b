/*
 * Holds a fragment manager's parent fragment and host, and creates its own lifecycle dispatcher,
 * an empty queue of intent-sender launches and a fragment store.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ScreenFragmentManager {
    public final ScreenFragment parentFragment;
    public final FragmentHost host;
    /**
     * Field initializers run before the constructor body, so ChannelHandler receives this while
     * parentFragment and host are still null.
     */
    public final ChannelHandler lifecycleDispatcher = new ChannelHandler(this);
    public final ArrayDeque<IntentSenderLaunch> pendingIntentSenders = new ArrayDeque<>();
    public final FragmentStore store = new FragmentStore();

    public ScreenFragmentManager(ScreenFragment parentFragment, FragmentHost host) {
        this.parentFragment = parentFragment;
        this.host = host;
    }
}
