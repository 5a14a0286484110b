/*
 * Declares setCallback, which takes an EventEmitter, and a no-argument onCancel.
 */
package unnamed;

public interface EventStreamHandler {
    void setCallback(EventEmitter callback);

    void onCancel();
}
