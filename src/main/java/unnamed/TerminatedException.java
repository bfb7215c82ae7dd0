package unnamed;

/**
 * Marker error stored by ExceptionHelper.terminate: once a holder contains it, no further errors
 * are accepted. It has no stack trace, since it is a shared constant and not a real failure.
 */
public final class TerminatedException extends Throwable {
    public final int kind;

    public TerminatedException(String message, int kind) {
        super(message, null, false, false);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
