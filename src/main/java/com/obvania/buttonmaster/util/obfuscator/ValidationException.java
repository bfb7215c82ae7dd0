/*
 * Checked exception type with an optional detail message, so callers must catch or declare it.
 */
package com.obvania.buttonmaster.util.obfuscator;

public class ValidationException extends Exception {
    public ValidationException() {
    }

    public ValidationException(String s) {
        super(s);
    }
}
