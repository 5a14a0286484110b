package unnamed;

// Temporary: PlatformPluginHelper kind 16 plays this role once step G joins it.
public final class KeyEventChannel {
    public final ChannelBridge channel;

    public KeyEventChannel(PluginMessenger messenger) {
        this.channel = new ChannelBridge(messenger, "flutter/keyevent", JsonCodecHolder.INSTANCE, null);
    }
}
