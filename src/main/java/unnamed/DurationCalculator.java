/*
 * Declares suspending waits, which take a Kotlin Continuation and return Object, alongside
 * synchronous scaling of a duration or duration pair by an int flag.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DurationCalculator {
    Object awaitTime(long duration, Continuation continuation);

    Object awaitInterval(long interval, long duration, Continuation continuation);

    long scaleDuration(int flag, long duration);

    long scaleDurationRange(int flag, long duration, long duration2);
}
