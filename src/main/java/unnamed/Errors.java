/*
 * Throwing helpers: nullPointer and nullElement both throw NullPointerException with the given
 * message, and illegalArgument throws IllegalArgumentException.
 */
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void nullElement(String message) {
        throw new NullPointerException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
