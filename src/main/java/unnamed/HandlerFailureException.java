package unnamed;

public final class HandlerFailureException extends RuntimeException {
}
