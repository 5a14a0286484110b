package unnamed;

public final class ThrowingEncoder implements ValueEncoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        SharedHelpers.createDescriptor(SharedHelpers.toPropertyMap(tagType, new FieldTagImpl(1, encoding)));
        Class<FieldTag> secondTagType = FieldTag.class;
        NumberEncoding secondEncoding = NumberEncoding.DEFAULT;
        SharedHelpers.createDescriptor(SharedHelpers.toPropertyMap(secondTagType, new FieldTagImpl(2, secondEncoding)));
    }

    @Override
    public final void encode(Object entity, Object encoder) {
        throw SharedHelpers.encodingFailure(entity);
    }
}
