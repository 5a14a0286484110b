/*
 * Control message requesting that everything be closed. It carries its own completion signal,
 * created with each instance.
 */
package unnamed;

public final class RequestCloseAll extends ControlMessage {
    public final CompletionSignal signal = new CompletionSignal();

    @Override
    public final String toString() {
        return "RequestCloseAll";
    }
}
