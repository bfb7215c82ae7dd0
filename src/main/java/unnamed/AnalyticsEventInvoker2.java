/*
 * Carries one analytics error event for listener dispatch. The constructor fixes an event time, an
 * exception and a kind number, and invoke later runs once per listener, handing those same two
 * values plus the listener to one of four static DefaultAnalyticsCollector methods picked by the
 * kind.
 */
package unnamed;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception error;

    public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, Exception error, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kinds 0, 1 and 2 each pick their own collector method; every other value, negative ones
        // included, falls to the default branch.
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.k0(this.eventTime, this.error, (AnalyticsListener) obj);
                break;
            case 1:
                DefaultAnalyticsCollector.V(this.eventTime, this.error, (AnalyticsListener) obj);
                break;
            case 2:
                DefaultAnalyticsCollector.b(this.eventTime, this.error, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.J(this.eventTime, this.error, (AnalyticsListener) obj);
                break;
        }
    }
}
