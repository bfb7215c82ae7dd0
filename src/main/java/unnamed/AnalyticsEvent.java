/*
 * Packs the arguments of one analytics callback (event time, session id, position and buffered
 * position) so that a listener set can deliver them later. invoke casts each listener to
 * AnalyticsListener and passes it the stored values through one of two static
 * DefaultAnalyticsCollector methods, chosen by type.
 */
package unnamed;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEvent implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final String sessionId;
    public final long positionMs;
    public final long bufferedPositionMs;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, String sessionId, long positionMs, long bufferedPositionMs, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.sessionId = sessionId;
        this.positionMs = positionMs;
        this.bufferedPositionMs = bufferedPositionMs;
    }

    @Override
    public final void invoke(Object obj) {
        // Type 0 goes to l0. Every other value, including unexpected ones, goes to p.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.l0(this.eventTime, this.sessionId, this.positionMs, this.bufferedPositionMs, (AnalyticsListener)obj);
                return;
            default:
                DefaultAnalyticsCollector.p(this.eventTime, this.sessionId, this.positionMs, this.bufferedPositionMs, (AnalyticsListener)obj);
                return;
        }
    }
}
