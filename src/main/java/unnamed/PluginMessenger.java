package unnamed;

import java.nio.ByteBuffer;

public interface PluginMessenger {
    /**
     * reply may be null when no answer is wanted, as PlatformChannel sends events.
     */
    void send(String channel, ByteBuffer message, BinaryReplyTarget reply);

    // A null handler unregisters the channel.
    void setMessageHandler(String channel, BinaryMessageReceiver handler);
}
