package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioTrack;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.my.target.common.models.ImageData;

// Runs one of several SDK callbacks, chosen by which, with a target and an argument.
public final class DispatchRunnable3 implements Runnable {
    /**
     * Values 0 to 26 have their own branches. Any other value falls to the default, which expects
     * a y5 target and ImageData.
     */
    public final int which;
    public final Object target;
    public final Object argument;

    /**
     * Arguments come in the order branch number, target, argument. Nothing is checked here, so a
     * wrong pairing is only caught by the casts in run.
     */
    public DispatchRunnable3(int i, Object target, Object argument) {
        this.which = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.which;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            // Branches 0 to 9 cast target to the class that owns the static helper and pass it as
            // the first parameter.
            case 0:
                com.applovin.impl.p5.e((com.applovin.impl.p5) target, (com.applovin.impl.o3) argument);
                return;
            case 1:
                com.ogury.ad.internal.p9.a((com.ogury.ad.internal.p9) target, (com.ogury.ad.internal.pe) argument);
                return;
            case 2:
                com.applovin.impl.q3.b((com.applovin.impl.q3) target, (Context) argument);
                return;
            case 3:
                com.applovin.impl.q5.e((com.applovin.impl.q5) target, (AppLovinAdLoadListener) argument);
                return;
            case 4:
                com.my.target.q6.d((com.my.target.q6) target, (com.my.target.tb) argument);
                return;
            case 5:
                com.applovin.impl.q8.f((com.applovin.impl.q8) target, (String) argument);
                return;
            case 6:
                com.applovin.impl.q8.e((com.applovin.impl.q8) target, (WebView) argument);
                return;
            case 7:
                com.applovin.impl.r2.a((com.applovin.impl.r2) target, (Context) argument);
                return;
            case 8:
                com.applovin.impl.r2.e((com.applovin.impl.r2) target, (AppLovinAd) argument);
                return;
            case 9:
                com.applovin.impl.r2.b((com.applovin.impl.r2) target, (com.applovin.impl.sdk.ad.b) argument);
                return;
            // Branches 10, 12, 14 to 16 and 26 call a method on target itself instead of a static
            // helper.
            case 10:
                ((com.zmaticoo.sdk.base.common.mraid.v2.s0) target).b((String) argument);
                return;
            case 11:
                // Here target is a platform AudioTrack rather than an SDK object.
                com.zmaticoo.sdk.video.exo.audio.t0.a((AudioTrack) target, (com.zmaticoo.sdk.video.exo.util.f) argument);
                return;
            case 12:
                ((com.zmaticoo.sdk.video.exo.audio.v) target).b((String) argument);
                return;
            case 13:
                com.applovin.impl.v0.c((com.applovin.impl.v0) target, (Activity) argument);
                return;
            // Branches 14 to 16 share one target type and differ only in the argument: a y object,
            // a String or an Exception.
            case 14:
                ((com.zmaticoo.sdk.video.exo.video.w) target).a((com.zmaticoo.sdk.video.exo.video.y) argument);
                return;
            case 15:
                ((com.zmaticoo.sdk.video.exo.video.w) target).b((String) argument);
                return;
            case 16:
                ((com.zmaticoo.sdk.video.exo.video.w) target).a((Exception) argument);
                return;
            case 17:
                com.my.tracker.obfuscated.w2.a((com.my.tracker.obfuscated.w2) target, (Runnable) argument);
                return;
            // Branches 18 to 23 pass a listener as target to static helpers on one class, paired
            // with the ad, error, string or native ad it is told about.
            case 18:
                com.applovin.impl.x2.c((AppLovinAdClickListener) target, (AppLovinAd) argument);
                return;
            case 19:
                com.applovin.impl.x2.e((AppLovinNativeAdLoadListener) target, (AppLovinError) argument);
                return;
            case 20:
                com.applovin.impl.x2.B((AppLovinPostbackListener) target, (String) argument);
                return;
            case 21:
                com.applovin.impl.x2.o((AppLovinNativeAdEventListener) target, (AppLovinNativeAd) argument);
                return;
            case 22:
                com.applovin.impl.x2.n((com.applovin.impl.p2) target, (String) argument);
                return;
            case 23:
                com.applovin.impl.x2.A((AppLovinAdVideoPlaybackListener) target, (AppLovinAd) argument);
                return;
            case 24:
                com.applovin.impl.x4.d((com.applovin.impl.x4) target, (com.applovin.impl.x4.b) argument);
                return;
            case 25:
                com.my.target.xc.b((com.my.target.xc) target, (ProgressBar) argument);
                return;
            case 26:
                ((com.startapp.sdk.internal.xk) target).a((String) argument);
                return;
            default:
                com.my.target.y5.h((com.my.target.y5) target, (ImageData) argument);
                return;
        }
    }
}
