package unnamed;

/** Throwing helpers: each throws the exception its name gives, with the caller's message. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    /** A view binding that misses a required view. */
    public static NullPointerException fail(String message) {
        throw new NullPointerException(message);
    }

    public static IllegalArgumentException illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static IllegalStateException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static IllegalStateException throwUnreachable() {
        throw new IllegalStateException("unreachable");
    }
}
