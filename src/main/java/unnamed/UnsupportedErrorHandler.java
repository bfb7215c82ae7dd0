/*
 * onError never returns normally, because throw null raises a NullPointerException.
 */
package unnamed;

public final class UnsupportedErrorHandler extends ErrorHandlerBase {
    @Override
    public final boolean onError(Throwable exception) {
        throw null;
    }
}
