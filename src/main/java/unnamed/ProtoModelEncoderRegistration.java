package unnamed;

/**
 * Proto field numbers 1 to 4 are described at class load; encoding itself always throws.
 */
public final class ProtoModelEncoderRegistration implements ObjectEncoding {
    public static final ProtoModelEncoderRegistration INSTANCE = new ProtoModelEncoderRegistration();

    static {
        EncoderSupport.describeField(EncoderSupport.protoTagAnnotation(ProtoField.class, new ProtoFieldValue(1, ProtoIntEncoding.DEFAULT)));
        EncoderSupport.describeField(EncoderSupport.protoTagAnnotation(ProtoField.class, new ProtoFieldValue(2, ProtoIntEncoding.DEFAULT)));
        EncoderSupport.describeField(EncoderSupport.protoTagAnnotation(ProtoField.class, new ProtoFieldValue(3, ProtoIntEncoding.DEFAULT)));
        EncoderSupport.describeField(EncoderSupport.protoTagAnnotation(ProtoField.class, new ProtoFieldValue(4, ProtoIntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Any value passed here is unsupported.
        throw EncoderSupport.unsupportedValue(value);
    }
}
