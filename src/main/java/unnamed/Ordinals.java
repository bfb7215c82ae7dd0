package unnamed;

/**
 * Enum values that the minifier turned into ints hold ordinal + 1 (0 stands for null): of gives
 * back the ordinal for a switch, and a null value throws as a switch on a null enum would.
 */
public final class Ordinals {
    private Ordinals() {}

    public static int of(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
