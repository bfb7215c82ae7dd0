// Stand-in for the Smaato ad SDK (not served here): an ad request failure with its type.
package com.smaato.sdk.core.network;

public class SomaException extends Exception {
    public enum Type {
        NO_CONTENT,
        NETWORK_ERROR,
        INTERNAL_ERROR
    }

    private final Type type;

    public SomaException(Type type, String message) {
        super(message);
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
