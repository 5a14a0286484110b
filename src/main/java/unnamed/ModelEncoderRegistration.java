/*
 * Singleton value encoder whose class initialisation builds four field descriptors, tagged 1 to 4
 * with default integer encoding, and discards them.
 */
package unnamed;

public final class ModelEncoderRegistration implements ValueEncoder {
    public static final ModelEncoderRegistration INSTANCE = new ModelEncoderRegistration();

    static {
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(1, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(2, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(3, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(4, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Nothing is encoded; each call throws the error Helpers.encodingError builds for the
        // value.
        throw Helpers.encodingError(value);
    }
}
