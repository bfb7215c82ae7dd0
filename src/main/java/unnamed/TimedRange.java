/*
 * Immutable record of a start and end time in nanoseconds, with a flag marking it as final.
 */
package unnamed;

public final class TimedRange {
    public final long startNanos;
    public final long endNanos;
    public final boolean isFinal;

    public TimedRange(long startNanos, long endNanos, boolean isFinal) {
        this.startNanos = startNanos;
        this.endNanos = endNanos;
        this.isFinal = isFinal;
    }

}
