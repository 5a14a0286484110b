/*
 * Singleton value encoder that, on class initialisation, builds four tagged field descriptors
 * (tags 1 to 4, default integer encoding) without keeping them.
 */
package unnamed;

public final class ProtoModelEncoderRegistration implements ValueEncoder {
    public static final ProtoModelEncoderRegistration INSTANCE = new ProtoModelEncoderRegistration();

    static {
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(1, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(2, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(3, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(4, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Encoding is never performed: the call always throws Helpers.encodingError for the given
        // value.
        throw Helpers.encodingError(value);
    }
}
