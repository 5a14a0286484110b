package unnamed;

import java.nio.ByteBuffer;

/**
 * Converts method calls and reply envelopes to and from byte buffers.
 */
public interface MethodCodec {
    ByteBuffer encodeMethodCall(MethodCallRecord call);

    MethodCallRecord decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    // Gives the result of a success envelope; an error envelope throws.
    Object decodeEnvelope(ByteBuffer envelope);
}
