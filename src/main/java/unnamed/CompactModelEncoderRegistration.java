package unnamed;

/**
 * Describes tags 1 to 3 only, one less than the four-field encoders.
 */
public final class CompactModelEncoderRegistration implements ObjectEncoding {
    public static final CompactModelEncoderRegistration INSTANCE = new CompactModelEncoderRegistration();

    static {
        EncoderSupport.describeField(EncoderSupport.tagAnnotation(FieldTag.class, new FieldTagValue(1, IntEncoding.DEFAULT)));
        EncoderSupport.describeField(EncoderSupport.tagAnnotation(FieldTag.class, new FieldTagValue(2, IntEncoding.DEFAULT)));
        EncoderSupport.describeField(EncoderSupport.tagAnnotation(FieldTag.class, new FieldTagValue(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Throws for every value.
        throw EncoderSupport.unsupportedValue(value);
    }
}
