/*
 * Wraps a FourFloatValue so that equality and hashing come entirely from the wrapped key: two
 * wrappers are equal when their keys are equal, and the hash is the key's hash.
 */
package unnamed;

public final class WrappedKey extends ClipboardPasteUtils {
    public final FourFloatValue key;

    public WrappedKey(FourFloatValue key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // A null key makes equals and hashCode throw NullPointerException.
            return other instanceof WrappedKey && this.key.equals(((WrappedKey) other).key);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
