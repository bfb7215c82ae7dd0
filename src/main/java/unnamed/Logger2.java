package unnamed;

import android.util.Log;

import java.io.IOException;

import kotlin.UninitializedPropertyAccessException;

/**
 * Failure helpers. Most callers are view bindings whose layout lacks a required view: fail,
 * error, log, report, reportError, logError and throwNullPointer all throw a NullPointerException
 * with the caller's message ("Missing required view with ID: ..."), as a binding does.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static NullPointerException fail(String message) {
        throw new NullPointerException(message);
    }

    public static NullPointerException error(String message) {
        throw new NullPointerException(message);
    }

    public static NullPointerException log(String message) {
        throw new NullPointerException(message);
    }

    public static NullPointerException report(String message) {
        throw new NullPointerException(message);
    }

    public static NullPointerException reportError(String message) {
        throw new NullPointerException(message);
    }

    public static NullPointerException logError(String message) {
        throw new NullPointerException(message);
    }

    public static NullPointerException throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** A null where a value is required ("Null sessionId", a null element "at index n"). */
    public static NullPointerException reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static NullPointerException throwNull(String message) {
        throw new NullPointerException(message);
    }

    public static NullPointerException nullElement(String message) {
        throw new NullPointerException(message);
    }

    public static UninitializedPropertyAccessException throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Wraps the IOException in an unchecked one, as callers declare no checked exception. */
    public static RuntimeException throwIoException(String message) {
        Log.e("Logger2", message);
        throw new RuntimeException(new IOException(message));
    }
}
