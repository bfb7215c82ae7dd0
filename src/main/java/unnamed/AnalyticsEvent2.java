/*
 * Carries one analytics event's time, an index and a flag, and replays them on each listener that
 * a ListenerSet hands to invoke. The type field picks which of three static methods of
 * DefaultAnalyticsCollector receives them.
 */
package unnamed;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEvent2 implements ListenerSet.Event {
    /**
     * 0 and 1 each select their own handler in invoke; any other value falls to the default
     * branch.
     */
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;
    public final int index;

    public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, int index, boolean flag) {
        this.type = 0;
        this.eventTime = eventTime;
        this.index = index;
        this.flag = flag;
    }

    /**
     * The listener is cast to AnalyticsListener, so passing any other object throws
     * ClassCastException.
     */
    @Override
    public final void invoke(Object listener) {
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.r0(this.eventTime, this.index, this.flag, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.q0(this.eventTime, this.index, this.flag, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.g0(this.eventTime, this.index, this.flag, (AnalyticsListener) listener);
                return;
        }
    }

    /**
     * The argument order differs from the three-argument constructor: the type comes between index
     * and flag.
     */
    public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, int index, int i, boolean flag) {
        this.type = i;
        this.eventTime = eventTime;
        this.flag = flag;
        this.index = index;
    }
}
