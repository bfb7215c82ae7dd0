package unnamed;

/** String joins the callers build paths, names and queries with. */
public final class SizeConverter {
    private SizeConverter() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** A LIKE pattern: the value between the two wildcards. */
    public static String wrapLike(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** A builder holding the parts, for the caller to append more. */
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
