package unnamed;

/**
 * The failure of a view binding whose layout lacks a required view: the message names the
 * missing id ("Missing required view with ID: ...").
 */
public final class BindingErrors {
    private BindingErrors() {
    }

    public static NullPointerException fail(String message) {
        throw new NullPointerException(message);
    }
}
