package unnamed;

import java.util.Objects;

/**
 * Holds a platform configuration object (a camera input configuration) below Android 12; newer
 * versions use a subclass backed by the platform's own equals. Two holders are equal when their
 * objects are.
 */
public class TokenImpl {
    public final Object token;

    public TokenImpl(Object token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TokenImpl && Objects.equals(this.token, ((TokenImpl) other).token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.token);
    }
}
