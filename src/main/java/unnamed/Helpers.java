package unnamed;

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
        return prefix + value;
    }

    public static String appendAndBuild(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
