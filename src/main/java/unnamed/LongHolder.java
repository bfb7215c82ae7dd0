/*
 * Wraps one long value, fixed at construction, in an immutable object.
 */
package unnamed;

public final class LongHolder {

    public final long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
