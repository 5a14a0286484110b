package unnamed;

// Kind 4: tells the listener with the wrapping reader, so that it acquires wrapped images.
public final class ListenerBridge implements ImageAvailableListener {
    public final int kind;
    public final Object wrapper;
    public final Object listener;

    /**
     * The kind is stored, but onImageAvailable never reads it.
     */
    public ListenerBridge(int kind, Object wrapper, Object listener) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.listener = listener;
    }

    /**
     * The incoming reader is dropped; the listener always gets the wrapper instead.
     */
    @Override
    public final void onImageAvailable(ImageReaderSource reader) {
        ((ImageAvailableListener) listener).onImageAvailable((ImageReaderSource) wrapper);
    }
}
