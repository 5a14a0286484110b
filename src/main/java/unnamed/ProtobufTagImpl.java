/*
 * A hand-built ProtobufTag instance carrying a field tag and its integer encoding; annotationType
 * reports ProtobufTag, so it passes as that annotation.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtobufTagImpl implements ProtobufTag {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufTagImpl(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ProtobufTag.class;
    }
}
