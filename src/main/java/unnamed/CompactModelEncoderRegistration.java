/*
 * Singleton value encoder whose class initialisation builds three field descriptors, tagged 1, 2
 * and 3 with default integer encoding, and keeps none of them.
 */
package unnamed;

public final class CompactModelEncoderRegistration implements ValueEncoder {
    public static final CompactModelEncoderRegistration INSTANCE = new CompactModelEncoderRegistration();

    static {
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(1, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(2, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // No value is encoded; every call throws the error from Helpers.encodingError.
        throw Helpers.encodingError(value);
    }
}
