/*
 * Receives one incoming message with a sender for its reply.
 */
package unnamed;

public interface IncomingMessageHandler {
    void onMessage(Object message, ReplySender reply);
}
