/*
 * Turns execute into a call to the abstract schedule with a nanosecond time unit, so subclasses
 * only implement schedule.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class AbstractTimedExecutor implements TaskHandle {
    public void execute(ScheduledTask task) {
        schedule(task, TimeUnit.NANOSECONDS);
    }

    public abstract TaskHandle schedule(Runnable runnable, TimeUnit timeUnit);
}
