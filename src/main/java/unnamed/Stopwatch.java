/*
 * Measures elapsed time from the nanosecond readings of an injected ClockSource2 and renders it as
 * a short readable string. start records the clock reading; while running, toString adds the span
 * since then to elapsedNanos. The total is then scaled to the largest unit in which it is at least
 * one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    public final ClockSource2 ticker;

    public boolean running;
    /**
     * Time counted before the current run; toString adds it to the live span, or shows it alone
     * when not running.
     */
    public long elapsedNanos;
    public long startTime;

    public Stopwatch(ClockSource2 ticker) {
        if (ticker == null) {
            Intrinsics.checkNotNullParameter(ticker, "ticker");
            throw null;
        }
        this.ticker = ticker;
    }

    public final void start() {
        // A second start while running keeps the original startTime and only passes a warning to
        // CoroutineErrors.warn.
        if (!this.running) {
            this.running = true;
            this.startTime = this.ticker.readNanos();
        } else {
            String message = "This stopwatch is already running.";
            CoroutineErrors.warn(message);
        }

    }

    @Override
    public final String toString() {
        long nanos = this.running ? this.ticker.readNanos() - this.startTime + this.elapsedNanos : this.elapsedNanos;
        long days = nanos / 86400000000000L;
        TimeUnit sourceUnit = TimeUnit.NANOSECONDS;
        TimeUnit displayUnit;
        // Pick the largest unit in which the elapsed time is at least one
        if (days > 0L) {
            displayUnit = TimeUnit.DAYS;
        } else if (nanos / 3600000000000L > 0L) {
            displayUnit = TimeUnit.HOURS;
        } else if (nanos / 60000000000L > 0L) {
            displayUnit = TimeUnit.MINUTES;
        } else if (nanos / 1000000000L > 0L) {
            displayUnit = TimeUnit.SECONDS;
        } else if (nanos / 1000000L > 0L) {
            displayUnit = TimeUnit.MILLISECONDS;
        } else if (nanos / 1000L > 0L) {
            displayUnit = TimeUnit.MICROSECONDS;
        } else {
            displayUnit = sourceUnit;
        }

        // value is the number of nanoseconds in one display unit: for nanos of 1,500,000 the chain
        // picks MILLISECONDS, value is 1,000,000 and %.4g gives 1.500, four significant digits;
        // zero nanos falls through to NANOSECONDS and gives 0.000.
        double value = sourceUnit.convert(1L, displayUnit);
        // Locale.ROOT keeps the decimal separator a dot whatever the device locale.
        String formatted = String.format(Locale.ROOT, "%.4g", nanos / value);
        String suffix;
        switch (displayUnit) {
            case NANOSECONDS:
                suffix = "ns";
                break;
            case MICROSECONDS:
                // The escape is the Greek mu, used for micro.
                suffix = "\u03bcs";
                break;
            case MILLISECONDS:
                suffix = "ms";
                break;
            case SECONDS:
                suffix = "s";
                break;
            case MINUTES:
                suffix = "min";
                break;
            case HOURS:
                suffix = "h";
                break;
            case DAYS:
                suffix = "d";
                break;
            default:
                ErrorHelper.throwUnreachable();
                return null;
        }

        return DialogFactory.join(formatted, " ", suffix);
    }
}
