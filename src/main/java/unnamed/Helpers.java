/*
 * Static helpers for string building and for building descriptor maps keyed by annotation type,
 * plus a factory for the error raised when a value has no encoder.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class Helpers {
    private Helpers() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatInt(int value, String prefix) {
        // The prefix comes first despite the argument order: concatInt(7, "id=") gives "id=7".
        return prefix + value;
    }

    public static String appendAndBuild(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        // Appends to the caller's builder, so the caller's builder also holds the added text
        // afterwards.
        return sb.toString();
    }

    // A field descriptor is its properties alone: the field names were stripped
    public static Object buildDescriptor(Map<Class<?>, Object> properties) {
        // Map.copyOf returns an unmodifiable copy and throws on a null key or value.
        return Map.copyOf(properties);
    }

    public static <T extends Annotation> Map<Class<?>, Object> withTag(Class<T> annotationType, T value) {
        // Returns a one-entry unmodifiable map; a null value throws NullPointerException.
        return Map.of(annotationType, value);
    }

    public static RuntimeException encodingError(Object value) {
        // Names the value's runtime class; for example, a Long gives "No encoder for
        // java.lang.Long".
        return new IllegalArgumentException("No encoder for " + (value == null ? "null" : value.getClass().getName()));
    }
}
