/*
 * Answers a platform method call in one of three ways: success with a value, an error with code,
 * message and details, or not-implemented.
 */
package unnamed;

public interface CallReply {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
