/*
 * Handles one incoming binary message and can answer it through the given reply target.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessageReceiver {
    void handleMessage(ByteBuffer message, BinaryReplyTarget reply);
}
