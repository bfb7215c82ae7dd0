/*
 * Adapts one analytics event to ListenerSet.Event. The constructor stores an EventTime and an
 * integer id. invoke runs once per registered listener: it casts the listener to AnalyticsListener
 * and passes both values to a static DefaultAnalyticsCollector method picked by the id. Ids 0 to 4
 * each select a fixed method, and every other id, negative ones included, goes to e0.
 */
package unnamed;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker4 implements ListenerSet.Event {
    public final int eventId;
    public final AnalyticsListener.EventTime eventTime;

    /**
     * The id comes second in the arguments but is stored first. Both fields are final, so one
     * instance always replays the same event to each listener.
     */
    public AnalyticsEventInvoker4(AnalyticsListener.EventTime eventTime, int i) {
        this.eventId = i;
        this.eventTime = eventTime;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.eventId;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // The cast throws ClassCastException if the set holds a listener that is not an
        // AnalyticsListener.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.M(eventTime, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.t0(eventTime, analyticsListener);
                return;
            case 2:
                DefaultAnalyticsCollector.X(eventTime, analyticsListener);
                return;
            case 3:
                DefaultAnalyticsCollector.o0(eventTime, analyticsListener);
                return;
            case 4:
                DefaultAnalyticsCollector.N(eventTime, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.e0(eventTime, analyticsListener);
                return;
        }
    }
}
