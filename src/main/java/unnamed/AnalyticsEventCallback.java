/*
 * Packs a target object, a float value and a kind selector into one callback that three
 * listener-set event interfaces can dispatch. Each event method casts the target and the supplied
 * listener to one library's types and passes them, with the value, to a static method there.
 */
package unnamed;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventCallback implements ListenerSet.Event,
        com.google.android.exoplayer2.util.ListenerSet.Event, com.zmaticoo.sdk.video.exo.util.m {
    public final int kind;
    public final Object target;
    public final float value;

    /**
     * Arguments come as target, value, kind, which is not the order the fields are declared in.
     */
    public AnalyticsEventCallback(final Object o, final float n, final int k) {
        this.kind = k;
        this.target = o;
        this.value = n;
    }

    @Override
    public void a_6(final Object o) {
        com.zmaticoo.sdk.video.exo.analytics.d.a((com.zmaticoo.sdk.video.exo.analytics.a) this.target, this.value,
                (com.zmaticoo.sdk.video.exo.analytics.b) o);
    }

    @Override
    public void invoke(final Object o) {
        // Only kind 0 takes the media3 path. Every other kind goes to the exoplayer2 collector, so
        // its target must be an exoplayer2 EventTime or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.S((AnalyticsListener.EventTime) this.target, this.value,
                        (AnalyticsListener) o);
                return;
            default:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.z(
                        (com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime) this.target,
                        this.value, (com.google.android.exoplayer2.analytics.AnalyticsListener) o);
                return;
        }
    }
}
