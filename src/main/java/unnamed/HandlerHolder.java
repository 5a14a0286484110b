package unnamed;

// Kind 7: the backend registry's creation-context factory over the context provider.
// Other kinds: the mouse-cursor channel's holder, delegate being the cursor plugin or null.
public final class HandlerHolder {
    public final int kind;
    /**
     * Not final: the delegate may be replaced after construction, including with null.
     */
    public Object delegate;

    public HandlerHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
