/*
 * Callback handed one reply object; it returns nothing.
 */
package unnamed;

public interface MessageReplyHandler {
    void handleMessage(Object reply);
}
