package unnamed;

public final class CompletionSource {
    /**
     * Must hold a Completer before setFailure is called.
     */
    public Object completer;

    // Fails the pending result; one that is already complete stays as it is.
    public final void setFailure(Exception e) {
        ((Completer) completer).setException(e);
    }
}
