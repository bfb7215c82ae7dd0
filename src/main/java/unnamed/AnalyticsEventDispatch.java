/*
 * Carries one analytics event (its event time, media format and decoder reuse evaluation) so a
 * listener set can deliver it to each listener later. invoke casts the listener to
 * AnalyticsListener and passes the stored fields to one of two static DefaultAnalyticsCollector
 * methods, chosen by kind.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventDispatch implements ListenerSet.Event {

    /**
     * Only 0 routes to Z; every other value, negatives included, routes to a0.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = decoderReuseEvaluation;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.Z(this.eventTime, this.format, this.evaluation, (AnalyticsListener)listener);
                break;
            default:
                DefaultAnalyticsCollector.a0(this.eventTime, this.format, this.evaluation, (AnalyticsListener)listener);
                break;
        }
    }
}
