package unnamed;

/**
 * Small helpers for hash codes and for the strings built in messages.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * Spreads the bits of a hash code so that keys differing only in high bits land in different
     * slots of a power-of-two table.
     */
    public static int smear(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    /** One step of a data-class hash: the float's hash added to the running value, times factor. */
    public static int mix(float value, int running, int factor) {
        return (Float.floatToIntBits(value) + running) * factor;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** first text, the first number, the second text, the second number. */
    public static String concat(int firstNumber, int secondNumber, String firstText, String secondText) {
        return firstText + firstNumber + secondText + secondNumber;
    }

    public static String appendAndBuild(StringBuilder builder, Object value) {
        builder.append(value);
        return builder.toString();
    }

    /** A component's full name: the package followed by the class part, e.g. "/.Service". */
    public static String buildComponentName(String packageName, String classPart) {
        return packageName + classPart;
    }
}
