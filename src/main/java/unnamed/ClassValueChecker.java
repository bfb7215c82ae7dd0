/*
 * Probes once, when the class initialises, whether java.lang.ClassValue can be loaded, wrapping
 * any Throwable in a Kotlin Result failure; VALUE itself is set to 0.
 */
package unnamed;

public abstract class ClassValueChecker {
    public static final int VALUE;

    static {
        VALUE = 0;
        // Checks whether java.lang.ClassValue can be loaded.
        Object result;
        try {
            result = Class.forName("java.lang.ClassValue");
        } catch (Throwable e) {
            result = new kotlin.Result.Failure(e);
        }
        // A successful lookup replaces the Class with TRUE, so only a failure falls back to FALSE
        // below.
        if (!(result instanceof kotlin.Result.Failure)) {
            Class type = (Class) result;
            result = Boolean.TRUE;
        }
        Boolean fallback = Boolean.FALSE;
        Boolean available = (Boolean) (result instanceof kotlin.Result.Failure ? fallback : result);
    }
}
