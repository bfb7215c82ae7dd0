/*
 * A mutable pair of a result state and an enabled flag; it has no behaviour of its own.
 */
package unnamed;

public final class ResultHolder {
    public ResultState state;
    public boolean enabled;
}
