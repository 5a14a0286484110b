package unnamed;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class Helpers {

    private Helpers() {
    }

    // A field descriptor is its properties alone: the field names were stripped
    public static Object buildDescriptor(Map<Class<?>, Object> properties) {
        return Map.copyOf(properties);
    }

    public static <T extends Annotation> Map<Class<?>, Object> withTag(Class<T> annotationType, T value) {
        return Map.of(annotationType, value);
    }

    public static RuntimeException encodingError(Object value) {
        return new IllegalArgumentException("No encoder for " + (value == null ? "null" : value.getClass().getName()));
    }
}
