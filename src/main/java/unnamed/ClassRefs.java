/*
 * Wraps a Class so callers can test instances against it, as ChannelBridge.get does, and read its
 * canonical name.
 */
package unnamed;

public final class ClassRefs {
    public final Class<?> type;

    public ClassRefs(Class<?> type) {
        this.type = type;
    }

    public static ClassRefs of(Class<?> type) {
        return new ClassRefs(type);
    }

    // Null for local and anonymous classes.
    public final String qualifiedName() {
        return type.getCanonicalName();
    }
}
