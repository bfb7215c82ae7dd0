package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Raises the error a failed check stands for, with the check's message: illegal state, illegal
 * argument, null pointer or assertion. Each method throws; none returns normally.
 */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    // Illegal state: an object used in the wrong state or order.
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    // Illegal argument: a caller passed a value the method can't take.
    /** Throws NoSuchElementException (an empty collection asked for an element). */
    public static void noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void logError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void Invoker(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void nullArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void assertionError(String message) {
        throw new AssertionError(message);
    }

    /** The camera characteristic giving the torch's highest strength level (API 33). */
    public static CameraCharacteristics.Key<Integer> flashStrengthMaxLevelKey() {
        return CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL;
    }
}
