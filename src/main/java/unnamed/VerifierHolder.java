package unnamed;

import java.util.function.IntPredicate;

public final class VerifierHolder {
    // The files give no number range for this enum, so every number passes
    public static final IntPredicate DEFAULT_VERIFIER = number -> true;

    private VerifierHolder() {
    }
}
