package unnamed;

public interface UndispatchedResumable {
    // True when the caller must restore the thread context itself.
    boolean clearThreadContext();
}
