package unnamed;

// A one-shot "done" signal; nothing completes or awaits it yet.
public final class CompletionSignal {
}
