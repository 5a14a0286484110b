/*
 * Encoder whose static block builds descriptors tagged with protobuf field numbers 1 to 4, each
 * with default int encoding. Encoding through it always fails.
 */
package unnamed;

public final class FourFieldEncoder implements ValueEncoder {

    public static final FourFieldEncoder INSTANCE = new FourFieldEncoder();

    static {
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(1, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(2, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(3, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(4, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        // Every call throws the exception that `Helpers.encodingError` builds for `obj`, so this
        // encoder never writes output.
        throw Helpers.encodingError(obj);
    }
}
