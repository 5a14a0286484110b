/*
 * Handles one decoded method call and answers through the given CallReply.
 */
package unnamed;

public interface PlatformCallHandler {
    void handleMethodCall(MethodCallRecord call, CallReply result);
}
