/*
 * Binds a named channel on a plugin messenger to a method codec: incoming messages are decoded
 * into method calls for a handler, whose success, error or not-implemented outcome is encoded back
 * into the reply.
 */
package unnamed;

public final class MethodChannelLink {
    public final PluginMessenger messenger;
    public final String name;
    public final MethodCodec codec;

    public MethodChannelLink(PluginMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    // Registers the handler on the messenger under the channel name; null unregisters.
    public final void setHandler(PlatformCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            CallReply result = new CallReply() {
                @Override
                public void success(Object value) {
                    reply.reply(codec.encodeSuccessEnvelope(value));
                }

                @Override
                public void error(String code, String text, Object details) {
                    reply.reply(codec.encodeErrorEnvelope(code, text, details));
                }

                @Override
                public void notImplemented() {
                    // Replies with no payload at all, unlike success(null), which still sends an
                    // encoded envelope.
                    reply.reply(null);
                }
            };
            try {
                handler.handleMethodCall(codec.decodeMethodCall(message), result);
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), null);
            }
        });
    }
}
