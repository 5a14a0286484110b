/*
 * Sends one reply object of any type through sendReply.
 */
package unnamed;

public interface ReplySender {
    void sendReply(Object reply);
}
