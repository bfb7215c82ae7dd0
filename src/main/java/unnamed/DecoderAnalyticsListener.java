/*
 * Forwards one listener event to one of two static handlers, passing the captured analytics,
 * player and decoder objects and the event cast to analytics.b. An eventType of 0 selects d.b and
 * any other value selects d.a, so one class serves two callbacks.
 */
package unnamed;

public final class DecoderAnalyticsListener implements com.zmaticoo.sdk.video.exo.util.m {

    public final com.zmaticoo.sdk.video.exo.analytics.a analytics;
    public final com.zmaticoo.sdk.video.exo.n0 player;
    public final com.zmaticoo.sdk.video.exo.decoder.h decoder;
    public final int eventType;

    public DecoderAnalyticsListener(com.zmaticoo.sdk.video.exo.analytics.a analytics, com.zmaticoo.sdk.video.exo.n0 player, com.zmaticoo.sdk.video.exo.decoder.h decoder, int eventType) {
        this.eventType = eventType;
        this.analytics = analytics;
        this.player = player;
        this.decoder = decoder;
    }

    @Override
    public final void a_6(Object obj) {
        switch (this.eventType) {
            case 0:
                // The cast throws ClassCastException if obj is not an analytics.b.
                com.zmaticoo.sdk.video.exo.analytics.d.b(this.analytics, this.player, this.decoder, (com.zmaticoo.sdk.video.exo.analytics.b) obj);
                return;
            default:
                com.zmaticoo.sdk.video.exo.analytics.d.a(this.analytics, this.player, this.decoder, (com.zmaticoo.sdk.video.exo.analytics.b) obj);
                return;
        }
    }
}
