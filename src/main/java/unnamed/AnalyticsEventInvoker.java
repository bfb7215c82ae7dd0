/*
 * Packages an analytics event as a ListenerSet.Event so that a listener set can deliver it to each
 * AnalyticsListener. The constructor fixes the event time and a numeric event type. invoke casts
 * the listener and passes both values to one static DefaultAnalyticsCollector method, chosen by
 * that type.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime time, int eventType) {
        this.eventType = eventType;
        this.eventTime = time;
    }

    @Override
    public final void invoke(Object listener) {
        int i = this.eventType;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Types 0 through 5 each map to their own method. Any other value, negative or larger,
        // falls through to r0, so an unknown type is still delivered rather than dropped.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.k0(eventTime, analyticsListener);
                break;
            case 1:
                DefaultAnalyticsCollector.J(eventTime, analyticsListener);
                break;
            case 2:
                DefaultAnalyticsCollector.j(eventTime, analyticsListener);
                break;
            case 3:
                DefaultAnalyticsCollector.O(eventTime, analyticsListener);
                break;
            case 4:
                DefaultAnalyticsCollector.D(eventTime, analyticsListener);
                break;
            case 5:
                DefaultAnalyticsCollector.h0(eventTime, analyticsListener);
                break;
            default:
                DefaultAnalyticsCollector.r0(eventTime, analyticsListener);
                break;
        }
    }
}
