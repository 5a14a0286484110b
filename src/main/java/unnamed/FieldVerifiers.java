/*
 * Holds a range check that accepts only the integers 0, 1 and 2.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class FieldVerifiers {
    // The numbers ProtoMessage.getStatusCode knows
    public static final IntPredicate STATUS = number -> number >= 0 && number <= 2;

    private FieldVerifiers() {
    }
}
