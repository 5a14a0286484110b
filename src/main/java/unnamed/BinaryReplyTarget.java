/*
 * Accepts the binary reply to a received message as a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryReplyTarget {
    void reply(ByteBuffer reply);
}
