/*
 * Receives orientation events; OrientationTask passes the orientation's name as the event.
 */
package unnamed;

public interface OrientationSink {
    void success(Object event);
}
