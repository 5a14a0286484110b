/*
 * Always throws IllegalArgumentException, with a message that joins prefix, target, middle and
 * value in that order.
 */
package unnamed;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static void failForConfig(String prefix, Object target, String middle, Object value) {
        throw new IllegalArgumentException(prefix + target + middle + value);
    }
}
