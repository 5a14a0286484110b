package unnamed;

public interface JobHandle {
    void onCompletion(Lambda1 handler);
}
