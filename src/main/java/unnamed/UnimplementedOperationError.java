/*
 * Error for unimplemented operations; the int constructor ignores its argument and sets a fixed
 * message.
 */
package unnamed;

public final class UnimplementedOperationError extends Error {
    public UnimplementedOperationError(int i) {
        super("An operation is not implemented.");
    }

    public UnimplementedOperationError(String str) {
        super(str);
    }
}
