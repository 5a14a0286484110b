/*
 * Encoder that builds a single descriptor for protobuf tag 1 when loaded and throws on every
 * `encode` call.
 */
package unnamed;

public final class OneFieldEncoder implements ValueEncoder {

    public static final OneFieldEncoder INSTANCE = new OneFieldEncoder();

    static {
        Helpers.buildDescriptor(Helpers.withTag(ProtobufTag.class, new ProtobufTagImpl(1, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        throw Helpers.encodingError(obj);
    }
}
