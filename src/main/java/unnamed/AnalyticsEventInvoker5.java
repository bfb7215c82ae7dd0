/*
 * Adapts a stored event time and audio track config into a ListenerSet event; for each listener it
 * forwards both to one of two static DefaultAnalyticsCollector helpers, chosen by kind.
 */
package unnamed;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.audio.AudioSink;

public final class AnalyticsEventInvoker5 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime one;
    public final AudioSink.AudioTrackConfig two;

    public AnalyticsEventInvoker5(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.kind = i;
        this.one = eventTime;
        this.two = audioTrackConfig;
    }


    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 selects a0, and any other value selects n; obj must be an AnalyticsListener or
        // the cast throws ClassCastException.
        switch (kind) {
            case 0:
                AudioSink.AudioTrackConfig audioTrackConfig = two;
                DefaultAnalyticsCollector.a0(one, audioTrackConfig, (AnalyticsListener) obj);
                break;
            default:
                AudioSink.AudioTrackConfig audioTrackConfig2 = two;
                DefaultAnalyticsCollector.n(one, audioTrackConfig2, (AnalyticsListener) obj);
                break;
        }
    }
}
