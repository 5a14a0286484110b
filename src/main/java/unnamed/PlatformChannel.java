package unnamed;

import java.nio.ByteBuffer;

// The event channel (kind 0, the only one built): Dart's "listen" and "cancel" reach the stream
// handler, and events go back on the same name as success envelopes.
public final class PlatformChannel implements BinaryMessageReceiver, EventEmitter {
    public final PluginMessenger messenger;
    public final String name;
    private EventStreamHandler handler;

    public PlatformChannel(PluginMessenger messenger, String name, int kind) {
        this.messenger = messenger;
        this.name = name;
    }

    public final void setStreamHandler(EventStreamHandler handler) {
        this.handler = handler;
        // Clearing the handler also unregisters the channel, so no message reaches a null handler.
        messenger.setMessageHandler(name, handler == null ? null : this);
    }

    @Override
    public final void handleMessage(ByteBuffer message, BinaryReplyTarget reply) {
        Object method = StandardCodecs.METHOD_CODEC.decodeMethodCall(message).method;
        if ("listen".equals(method)) {
            // Passes this channel as the emitter, so events go out through success.
            handler.setCallback(this);
        } else if ("cancel".equals(method)) {
            handler.onCancel();
        } else {
            // An unknown method gets a null reply, not an error envelope.
            reply.reply(null);
            return;
        }
        reply.reply(StandardCodecs.METHOD_CODEC.encodeSuccessEnvelope(null));
    }

    @Override
    public final void success(Object event) {
        // Events need no answer, so no reply target is given.
        messenger.send(name, StandardCodecs.METHOD_CODEC.encodeSuccessEnvelope(event), null);
    }
}
