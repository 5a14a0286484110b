package unnamed;

// Kinds 24 (scribe), 26 (spellcheck) and 20 (platform views): forwards a call to the handler
// the helper holds; with none set the call stays unanswered, as the engine leaves it.
public final class CallHandler implements PlatformCallHandler {
    public final int kind;
    public final Object channel;

    public CallHandler(int kind, Object channel) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final void handleMethodCall(MethodCallRecord call, CallReply result) {
        // The helper is read on every call, so a handler set later takes effect.
        Object handler = ((PlatformPluginHelper) channel).getPayload();
        if (handler != null) {
            ((PlatformCallHandler) handler).handleMethodCall(call, result);
        }
    }
}
