package unnamed;

public final class ResultFactory {
    private ResultFactory() {
    }

    // A failure result is a FailedState, the form ResultSupport reads.
    public static Object createFailure(Throwable exception) {
        // ResultSupport.exceptionOrNull returns this exception for such a result.
        return new FailedState(false, exception);
    }
}
