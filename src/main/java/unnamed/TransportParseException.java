/*
 * Checked exception for transport parse failures that carries only a message.
 */
package unnamed;

public final class TransportParseException extends Exception {
    public TransportParseException(String message) {
        super(message);
    }
}
