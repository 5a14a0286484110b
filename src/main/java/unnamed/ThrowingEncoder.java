/*
 * Encoder singleton whose encode always throws the error that Helpers.encodingError builds for the
 * entity. The static block builds two descriptors, tagged with protobuf field numbers 1 and 2, and
 * keeps neither result.
 */
package unnamed;

public final class ThrowingEncoder implements ValueEncoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(1, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(2, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object entity, Object encoder) {
        throw Helpers.encodingError(entity);
    }
}
