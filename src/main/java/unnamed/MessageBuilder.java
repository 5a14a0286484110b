package unnamed;

public final class MessageBuilder {
    public final int kind;
    public final GeneratedMessage defaultInstance;
    public final GeneratedMessage instance;

    public MessageBuilder(GeneratedMessage defaultInstance) {
        // The one-argument form always uses kind 0.
        this(0, defaultInstance);
    }

    public MessageBuilder(int kind, GeneratedMessage defaultInstance) {
        this.kind = kind;
        this.defaultInstance = defaultInstance;
        // The working copy is a fresh message, never the default itself
        this.instance = (GeneratedMessage) defaultInstance.dispatch(4, null);
    }
}
