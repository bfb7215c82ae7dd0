/*
 * Runs one deferred action on a stored payload, chosen by an integer kind fixed at construction.
 * The run method casts the payload to the type that kind expects and makes one call on it. Kind
 * and payload must agree, since a mismatch throws ClassCastException only when the runnable
 * finally runs. Both fields are final, so the same instance can be posted more than once and does
 * the same thing each time.
 */
package unnamed;

import android.util.Log;

import com.appodeal.ads.AdObject;
import com.appodeal.ads.C;
import com.appodeal.ads.E;
import com.appodeal.ads.F1;

import io.bidmachine.nativead.view.VideoPlayerActivity;

/**
 * Runs one of several deferred actions on the payload, selected by kind.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 28 each have their own case, and every other value, negative
     * ones included, goes to the default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type the chosen branch casts to; branches that call an instance
     * method on it throw NullPointerException when it is null.
     */
    public final Object payload;

    /**
     * Takes the payload first and the kind second, the reverse of the field order, so check the
     * argument order at call sites.
     */
    public DispatchRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Copies both fields into locals once, so the switch and its casts all work on the same
        // pair.
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: 
                VideoPlayerActivity.d((VideoPlayerActivity) payload);
                return;

            case 1: 
                // Timeout path: the intent's action goes into the warning (shown as "null" if the
                // intent has none), then the pending result is completed with null so whoever
                // waits on it can go on.
                IntentTaskHolder holder = (IntentTaskHolder) payload;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + holder.intent.getAction() + " finishing.");
                holder.resultSource.trySetResult(null);
                return;

            case 2: 
                ServiceTaskHolder taskHolder = (ServiceTaskHolder) payload;
                ((EventStoreHelper) taskHolder.storeHelper).execute(new EventRouter(taskHolder, 12));
                return;

            // This case and the ones after it each cast the payload and make a single call; they
            // differ only in the target type and method.
            case 3: 
                ((com.zmaticoo.sdk.track.db.a) payload).b();
                return;

            case 4: 
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) payload);
                return;

            case 5: 
                com.mbridge.msdk.config.component.info.provider.subprovider.b.a((com.mbridge.msdk.config.component.info.provider.subprovider.b) payload);
                return;

            case 6: 
                com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b) payload);
                return;

            case 7: 
                com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b) payload);
                return;

            case 8: 
                com.my.target.b1.a((com.my.target.b1) payload);
                return;

            case 9: 
                com.my.target.b6.a((com.my.target.b6) payload);
                return;

            case 10: 
                com.my.target.bf.d((com.my.target.bf) payload);
                return;

            case 11: 
                ((com.zmaticoo.sdk.flow.components.video.c) payload).x();
                return;

            case 12: 
                com.mbridge.msdk.config.component.common.network.connect.socket.c.a((com.mbridge.msdk.config.component.common.network.connect.socket.c) payload);
                return;

            case 13: 
                ((com.startapp.sdk.adsbase.c) payload).d();
                return;

            case 14: 
                ((com.startapp.sdk.internal.c8) payload).c();
                return;

            case 15: 
                com.ogury.ad.internal.c8.a((com.ogury.ad.internal.c8) payload);
                return;

            case 16: 
                ((AdObject) payload).e();
                return;

            case 17: 
                ((C) payload).b();
                return;

            case 18: 
                E.a((E) payload);
                return;

            case 19: 
                ((F1) payload).a();
                return;

            case 20: 
                com.appodeal.ads.adapters.applovin_max.c.a((com.appodeal.ads.adapters.applovin_max.c) payload);
                return;

            case 21: 
                com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity.a((com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity) payload);
                return;

            case 22: 
                ((com.appodeal.ads.m3) payload).a();
                return;

            case 23:
                ((com.appodeal.ads.p) payload).a();
                return;

            case 24: 
                ((com.appodeal.ads.utils.m) payload).b();
                return;

            case 25: 
                com.startapp.sdk.adsbase.d.a((com.startapp.sdk.adsbase.d) payload);
                return;

            case 26: 
                ((com.zmaticoo.sdk.video.exo.analytics.d) payload).e();
                return;

            case 27: 
                ((com.applovin.impl.a) payload).b();
                return;

            case 28: 
                com.startapp.sdk.internal.dh.a((com.startapp.sdk.internal.hh) payload);
                return;

            // Also catches any kind with no case of its own, so a wrong kind is never silently
            // dropped but fails at this cast unless the payload happens to match.
            default: 
                com.my.tracker.obfuscated.e.a((com.my.tracker.obfuscated.e) payload);
        }
    }
}
