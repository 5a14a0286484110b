/*
 * Converts message objects to and from ByteBuffer payloads, one call per direction.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface PayloadCodec {
    Object decode(ByteBuffer message);

    ByteBuffer encode(Object message);
}
