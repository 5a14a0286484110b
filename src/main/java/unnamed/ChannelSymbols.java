/*
 * Marker values for ChannelBuffer's close-handler slot: closed with no handler waiting, or closed
 * after the waiting handler has run.
 */
package unnamed;

public final class ChannelSymbols {
    public static final MarkerSymbol CLOSE_HANDLER_CLOSED = new MarkerSymbol("CLOSE_HANDLER_CLOSED", 1);
    public static final MarkerSymbol CLOSE_HANDLER_INVOKED = new MarkerSymbol("CLOSE_HANDLER_INVOKED", 1);

    private ChannelSymbols() {
    }
}
