/*
 * Encoder that builds descriptors for protobuf tags 1, 2 and 3 with default int encoding at class
 * load. Its `encode` method throws for every input.
 */
package unnamed;

public final class ThreeFieldEncoder implements ValueEncoder {

    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

    static {
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(1, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(2, IntEncoding.DEFAULT)));
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        // The thrown exception comes from `Helpers.encodingError`; nothing is written to the
        // encoder context.
        throw Helpers.encodingError(obj);
    }

}
