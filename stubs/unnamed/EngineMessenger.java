// Stands in for the Flutter engine's messenger (its DartExecutor): a message sent on a channel
// name goes to the handler registered under that name, with the reply. Both directions go
// through it; there is no Dart side, so a test registers handlers where Dart would.
package unnamed;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EngineMessenger implements PluginMessenger {
    private final Map<String, BinaryMessageReceiver> handlers = new ConcurrentHashMap<>();

    @Override
    public void setMessageHandler(String channel, BinaryMessageReceiver handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReplyTarget reply) {
        BinaryReplyTarget target = reply != null ? reply : bytes -> { };
        BinaryMessageReceiver handler = handlers.get(channel);
        if (handler == null) {
            // No one listens on this name: the sender gets an empty reply.
            target.reply(null);
            return;
        }
        if (message != null) {
            message.rewind();
        }
        // Handled before send returns; the engine delivers messages and replies asynchronously.
        handler.handleMessage(message, target);
    }
}
