/*
 * Generated message type with four fields: flags, major version, minor version and name. The
 * static block creates one default instance and registers it with GeneratedMessage. The message
 * runtime then reaches all behaviour through dispatch, asking for initialization state, schema
 * information, new instances, builders or the shared default by number.
 */
package unnamed;

public final class MessageDefaults extends GeneratedMessage implements MessageContract {
    private static final MessageDefaults DEFAULT_INSTANCE;
    private int flags_;
    private int majorVersion_;
    private int minorVersion_;
    private String name_ = "";

    static {
        MessageDefaults messageDefaults = new MessageDefaults();
        DEFAULT_INSTANCE = messageDefaults;
        GeneratedMessage.registerDefaultInstance(MessageDefaults.class, messageDefaults);
    }

    // Answers the message runtime's operations, selected by index
    @Override
    public final Object dispatch(int method, GeneratedMessage message) {
        // Subtracts one so that request numbers start at 1. Request 1 returns byte 1, 3 returns
        // the schema description for the default instance, 4 a new empty message, 5 a builder
        // seeded with the default, and 6 the default itself; 2 and every other number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", VerifierHolder.DEFAULT_VERIFIER, ""});
            case 3:
                return new MessageDefaults();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
