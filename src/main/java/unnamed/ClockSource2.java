/*
 * Abstract base with one method, readNanos, which subclasses implement to return a long.
 */
package unnamed;

public abstract class ClockSource2 {
    public abstract long readNanos();
}
