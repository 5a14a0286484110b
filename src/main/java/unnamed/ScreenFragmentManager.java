package unnamed;

public final class ScreenFragmentManager {
    public final ScreenFragment parentFragment;
    public final FragmentHost host;
    public final ChannelHandler lifecycleDispatcher = new ChannelHandler(this);

    public ScreenFragmentManager(ScreenFragment parentFragment, FragmentHost host) {
        this.parentFragment = parentFragment;
        this.host = host;
    }
}
