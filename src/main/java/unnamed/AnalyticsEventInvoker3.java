/*
 * Carries an event time and media load data to a ListenerSet, which calls invoke once per
 * listener. The stored eventKind then picks which of two static DefaultAnalyticsCollector methods
 * receives the event time, the load data and the listener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker3 implements ListenerSet.Event {

    public final int eventKind;

    public final AnalyticsListener.EventTime eventTime;

    public final MediaLoadData loadData;

    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, MediaLoadData loadData, int eventKind) {
        this.eventKind = eventKind;
        this.eventTime = eventTime;
        this.loadData = loadData;
    }

    @Override
    public final void invoke(Object listener) {
        // Only kind 0 selects q. Any other value goes to F, so an unexpected kind is dispatched to
        // F rather than rejected.
        switch (eventKind) {
            case 0:
                MediaLoadData loadData = this.loadData;
                // The cast throws ClassCastException if the set holds a listener that is not an
                // AnalyticsListener.
                AnalyticsListener listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.q(eventTime, loadData, listener2);
                return;
            default:
                loadData = this.loadData;
                listener2 = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.F(eventTime, loadData, listener2);
                return;
        }
    }
}
