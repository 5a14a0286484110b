/*
 * Generated-style message holding a status field and a nested message. Its default instance is
 * created and registered when the class loads. `dispatch` answers framework requests by number,
 * and `getStatusCode` maps the stored status onto a code that is never 0.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessage
        implements MessageContract
{
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    private int bitField;
    private int status;

    private SubMessage extraInfo;

    /**
     * Starts at 2 until the default branch of `dispatch` sets it to 0 or 1.
     */
    private byte memoizedInitialized = 2;

    private ProtoList unknownFields = ProtoArrayList.EMPTY;


    @Override
    public final Object dispatch(int methodToCall, GeneratedMessage arg) {
        // The request number is shifted down by one. For example, `methodToCall` 4 reaches case 3
        // and returns a new instance, while 2 and any number above 6 fall to the default branch.
        switch (methodToCall - 1) {
            case 0:
                return memoizedInitialized;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "",
                        "",
                        FieldVerifiers.STATUS,
                        "",
                        "",
                });
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder(9, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null argument stores 0 and a non-null one stores 1; the branch returns null.
                memoizedInitialized = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }

    public final ProtoList getUnknownFields() {
        return unknownFields;
    }

    public final int getStatusCode() {
        int mapped = switch (this.status) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            default -> 0;
        };
        // A stored status of 0, 1 or 2 gives 1, 2 or 3. Any other value, for example 7, gives 0,
        // which is then replaced by 1, so it reads the same as status 0.
        return mapped == 0 ? 1 : mapped;
    }

}
