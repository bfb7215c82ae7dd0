/*
 * Bundles an event time, window index and position so a ListenerSet can hand them to each
 * AnalyticsListener. The constructor that is used sets type, and type picks which static collector
 * callback invoke forwards the values to.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent3 implements ListenerSet.Event {
	public final int type;
	public final AnalyticsListener.EventTime eventTime;
	public final long positionMs;
	public final int windowIndex;

	public AnalyticsEvent3(AnalyticsListener.EventTime eventTime, int windowIndex, long positionMs) {
		this.type = 0;

		this.eventTime = eventTime;
		this.windowIndex = windowIndex;
		this.positionMs = positionMs;
	}

	/**
	 * This constructor has the same fields as the first one; only the swapped parameter order
	 * differs, and it alone selects type 1.
	 */
	public AnalyticsEvent3(AnalyticsListener.EventTime eventTime, long positionMs, int windowIndex) {
		this.type = 1;

		this.eventTime = eventTime;
		this.positionMs = positionMs;
		this.windowIndex = windowIndex;
	}

    @Override
    public final void invoke(Object listener) {
        switch (type) {
            case 0 -> {
                // The cast is unchecked, so any listener in the set that is not an
                // AnalyticsListener throws ClassCastException.
                AnalyticsListener listener_ = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.Q(eventTime, windowIndex, positionMs, listener_);
            }
            // Type 1 comes here, as would any other value; this branch passes the same arguments
            // in the same order.
            default -> {
                AnalyticsListener listener_ = (AnalyticsListener) listener;
                DefaultAnalyticsCollector.d(eventTime, windowIndex, positionMs, listener_);
            }
        }
    }
}
