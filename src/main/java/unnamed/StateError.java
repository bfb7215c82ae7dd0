/*
 * Immutable pair of an integer code and an optional Throwable cause, with equals, hashCode and
 * toString based on both values. A null cause is allowed: equality then requires the other cause
 * to be null too, and the cause adds 0 to the hash.
 */
package unnamed;

public final class StateError {
    /**
     * The error code.
     */
    public final int code;

    /**
     * The cause of the error, if any.
     */
    public final Throwable cause;

    public StateError(Throwable cause, int code) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof StateError) {
            StateError that = (StateError) o;
            return this.code == that.code
                    && (this.cause == null ? that.cause == null : this.cause.equals(that.cause));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Multiplying by 1000003 before each XOR follows the common value-class scheme, so an
        // equal code and an equal cause give equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.code;
        h$ *= 1000003;
        h$ ^= (cause == null) ? 0 : this.cause.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "StateError{"
                + "code=" + code + ", "
                + "cause=" + cause
                + "}";
    }
}
