/*
 * Base for items with a required name that toString returns, an enabled flag fixed to true, a
 * last-run time, an owning TaskRunner and a duration that subclasses supply.
 */
package unnamed;

import java.util.Objects;

public abstract class NamedItem {
    public final String name;
    public final boolean enabled;
    public long lastRunTime;
    public TaskRunner parent;

    public abstract long getDuration();

    public NamedItem(String str) {
        Objects.requireNonNull(str);
        this.name = str;
        this.enabled = true;
        // -1 is the starting value until something assigns lastRunTime.
        this.lastRunTime = -1L;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
