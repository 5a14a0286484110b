package unnamed;

/**
 * Field tags 1 to 4 are described when the class loads; encode itself rejects every value.
 */
public final class ModelEncoderRegistration implements ObjectEncoding {
    public static final ModelEncoderRegistration INSTANCE = new ModelEncoderRegistration();

    static {
        EncoderSupport.describeField(EncoderSupport.tagAnnotation(FieldTag.class, new FieldTagValue(1, IntEncoding.DEFAULT)));
        EncoderSupport.describeField(EncoderSupport.tagAnnotation(FieldTag.class, new FieldTagValue(2, IntEncoding.DEFAULT)));
        EncoderSupport.describeField(EncoderSupport.tagAnnotation(FieldTag.class, new FieldTagValue(3, IntEncoding.DEFAULT)));
        EncoderSupport.describeField(EncoderSupport.tagAnnotation(FieldTag.class, new FieldTagValue(4, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every value is rejected; this instance only serves as the registration point.
        throw EncoderSupport.unsupportedValue(value);
    }
}
