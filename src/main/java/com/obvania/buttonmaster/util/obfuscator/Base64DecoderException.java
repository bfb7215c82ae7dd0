/*
 * Checked exception type with an optional detail message, so callers must catch or declare it.
 */
package com.obvania.buttonmaster.util.obfuscator;

public class Base64DecoderException extends Exception {
    public Base64DecoderException() {
    }

    public Base64DecoderException(String s) {
        super(s);
    }
}
