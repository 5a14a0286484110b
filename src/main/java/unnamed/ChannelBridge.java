package unnamed;

import java.util.function.Supplier;

// Two roles, told apart by the constructor: a view-model provider over a store, and a message
// channel on a messenger.
public final class ChannelBridge {
    public final ModelStore store;
    public final Supplier<?> factory;
    public final PluginMessenger messenger;
    public final String name;
    public final PayloadCodec codec;

    public ChannelBridge(ModelStore store, Supplier<?> factory, DefaultExtras extras) {
        this.store = store;
        this.factory = factory;
        this.messenger = null;
        this.name = null;
        this.codec = null;
    }

    public ChannelBridge(PluginMessenger messenger, String name, PayloadCodec codec, Object taskQueue) {
        this.store = null;
        this.factory = null;
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Valid only on a bridge built with a store, because the messenger form leaves store null. A
     * missing model, or one of another type, is replaced by a new one from the factory under the
     * same key.
     */
    public final Object get(ClassRefs type, String key) {
        Object model = store.get(key);
        if (!type.type.isInstance(model)) {
            model = factory.get();
            store.put(key, model);
        }
        return model;
    }

    public final void send(Object message, MessageReplyHandler reply) {
        // Without a reply handler, no callback is passed. Reply bytes are decoded with the same
        // codec that encoded the message.
        messenger.send(name, codec.encode(message), reply == null ? null : bytes -> reply.handleMessage(codec.decode(bytes)));
    }

    // Registers a receiver (ChannelHandler kind 2) for this channel on the messenger; null unregisters.
    public final void setMessageHandler(IncomingMessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new ChannelHandler(2, handler, this));
    }
}
