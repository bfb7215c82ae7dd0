package unnamed;

/**
 * Text helpers with Kotlin's semantics (kotlin.text.StringsKt: equals, replace, startsWith with
 * ignoreCase), called from Java.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Both null counts as equal; otherwise compares, ignoring case when asked. */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        if (a == null) {
            return b == null;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /** Same as equals(a, b, ignoreCase). */
    public static boolean matches(String a, String b, boolean ignoreCase) {
        return equals(a, b, ignoreCase);
    }

    public static String replace(String text, char oldChar, char newChar) {
        return text.replace(oldChar, newChar);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.startsWith(prefix);
        }
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }
}
