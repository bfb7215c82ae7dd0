/*
 * Static helpers: an HTTP header classifier, a builder of null-argument error messages, and log
 * wrappers that share one tag.
 */
package unnamed;

import android.util.Log;

public abstract class Helpers {
    public static boolean isEndToEndHeader(String str) {
        // Returns false when the name equals, ignoring case, any listed connection-level header
        // such as Connection or Transfer-Encoding, and true for every other name; a null name
        // matches no entry and so yields true.
        return ("Connection".equalsIgnoreCase(str) || "Keep-Alive".equalsIgnoreCase(str) || "Proxy-Authenticate".equalsIgnoreCase(str) || "Proxy-Authorization".equalsIgnoreCase(str) || "".equalsIgnoreCase(str) || "Trailers".equalsIgnoreCase(str) || "Transfer-Encoding".equalsIgnoreCase(str) || "Upgrade".equalsIgnoreCase(str)) ? false : true;
    }

    /**
     * Fills three format arguments from the index (a parameter name, a fixed class path and a
     * method name), then throws IllegalArgumentException with the formatted message. For i = 5 it
     * names parameter subtype of assertSubtype; for i = 9, typeProjection of capture; for i = 2,
     * typeCheckingProcedure of assertEqualTypes through the default case.
     */
    public static void throwArgumentError(int i) {
        Object[] args = new Object[3];
        args[0] = "";
        switch (i) {
            case 1:
            case 4:
                args[0] = "";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (i) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);

        throw new IllegalArgumentException(message);
    }

    public static void logDebug(String message) {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FIAM.Headless", 3)) {
            Log.d("FIAM.Headless", message);
        }
    }

    public static void logInfo(String message) {
        // Level 4 is Log.INFO; the same check at info level.
        if (Log.isLoggable("FIAM.Headless", 4)) {
            Log.i("FIAM.Headless", message);
        }
    }

    public static void logWarning(String message) {
        // Warnings are written with no isLoggable check.
        Log.w("FIAM.Headless", message);
    }
}
