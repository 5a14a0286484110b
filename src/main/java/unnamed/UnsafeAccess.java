/*
 * Loads the JVM's Unsafe singleton once, during class initialization, by reading its private
 * static theUnsafe field reflectively. If the field is missing or inaccessible, initialization
 * fails with ExceptionInInitializerError.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

// android-all has no sun.misc.Unsafe: the JDK's is taken reflectively.
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
