package unnamed;

public final class ThrowingEncoder implements ValueEncoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        Class<ProtobufTag> tagType = ProtobufTag.class;
        IntEncoding encoding = IntEncoding.DEFAULT;
        Helpers.buildDescriptor(Helpers.withTag(tagType, new ProtobufTagImpl(1, encoding)));
        Class<ProtobufTag> secondTagType = ProtobufTag.class;
        IntEncoding secondEncoding = IntEncoding.DEFAULT;
        Helpers.buildDescriptor(Helpers.withTag(secondTagType, new ProtobufTagImpl(2, secondEncoding)));
    }

    @Override
    public final void encode(Object entity, Object encoder) {
        throw Helpers.encodingError(entity);
    }
}
