/*
 * null, the empty string and strings made only of whitespace or space characters all count as
 * blank. For example, a lone no-break space is blank.
 */
package unnamed;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(String s) {
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                    return false;
                }
            }
        }
        return true;
    }
}
