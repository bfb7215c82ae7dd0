/*
 * Wraps one int value, with shared instances for 0 and 1.
 */
package unnamed;

public final class ModeValue {
    public static final ModeValue zero = new ModeValue(0);
    public static final ModeValue one = new ModeValue(1);
    public final int value;

    public ModeValue(int i) {
        this.value = i;
    }
}
