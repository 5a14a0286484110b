/*
 * Callback pair that receives an OrientationSink on listen and a cancel notice.
 */
package unnamed;

public interface StreamListener {
    void onListen(OrientationSink callback);

    void onCancel();
}
