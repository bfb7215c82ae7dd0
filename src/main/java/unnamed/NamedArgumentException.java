/*
 * Stores the message in its own public field rather than passing it to the superclass.
 */
package unnamed;

public final class NamedArgumentException extends IllegalArgumentException {
    public final String message;

    public NamedArgumentException(String message) {
        this.message = message;
    }
}
