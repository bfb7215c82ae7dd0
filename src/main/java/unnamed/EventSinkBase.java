/*
 * Abstract sink that dispatches filtered log records, with a shared NullSink as the default.
 */
package unnamed;

import java.util.Set;

public abstract class EventSinkBase {
    public static final NullSink defaultSink = new NullSink();

    public abstract void dispatch(LogFilter filter, LogRecord record);

    public abstract Set keys();

    public abstract int size();
}
