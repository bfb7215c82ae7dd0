/*
 * Carries one int and two longs to one of four receivers and delivers them when run, so the
 * delivery can be posted to another thread. The kind given at construction decides how target is
 * cast and which method gets index, positionUs and durationUs. A target whose class does not match
 * its kind fails with ClassCastException only when run is called, not at construction.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final long positionUs;
    public final long durationUs;

    public EventRunnable(Object target, int index, long positionUs, long durationUs, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                int index = this.index;
                AudioRendererEventListener.EventDispatcher.f(dispatcher, index, this.positionUs, this.durationUs);
                return;
            }
            case 1: {
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher dispatcher = (io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) this.target;
                int index = this.index;
                io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.i(dispatcher, index, this.positionUs, this.durationUs);
                return;
            }
            case 2: {
                AnalyticsEventCollector collector = ((ReceiverHolder) this.target).receiver;
                MediaPeriodTracker tracker = collector.periodTracker;
                // The event time is built for the last period in the tracker's list, or for null
                // when the list is empty.
                EventTimeRecord eventTime = collector.createEventTime(((PeriodList) tracker.periods).isEmpty() ? null : (PeriodId) IterableHelper.lastElement((PeriodList) tracker.periods));
                // Event id 1006 goes out with a new event object that holds the same three values
                // as the runnable.
                collector.dispatchEvent(eventTime, 1006, new BandwidthEstimateEvent(eventTime, this.index, this.positionUs, this.durationUs));
                return;
            }
            // Any kind other than 0, 1 or 2 casts target to the class in this branch and passes
            // the three values straight to its method.
            default: {
                com.zmaticoo.sdk.video.exo.audio.v listener = (com.zmaticoo.sdk.video.exo.audio.v) this.target;
                listener.a(this.index, this.positionUs, this.durationUs);
                return;
            }
        }
    }
}
