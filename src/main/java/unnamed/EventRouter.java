package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.WindowInsetsCompat;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appodeal.ads.services.sentry_analytics.SentryAnalyticsService;
import com.appodeal.consent.ConsentManager;
import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.OnConsentFormDismissedListener;
import com.appodeal.consent.OnConsentFormLoadFailureListener;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;
import com.my.target.core.ui.views.nativeslider.CardRecyclerLayoutManager;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.unity3d.services.core.webview.WebView;
import com.zmaticoo.sdk.flow.components.VastCompanionComponent;

import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ScheduledFuture;

// 同一个类承担多种回调，kind 决定 target 的类型和各回调的行为
public final class EventRouter implements com.zmaticoo.sdk.flow.model.c,
        Predicate,
        NonNullConsumer, VideoFrameReleaseHelper.DisplayHelper.Listener,
        LazyValue,
        OnCompleteListener,
        OnFailureListener,
        WindowInsetsListener,
        MessageListener,
        EventListener2,
        com.mbridge.msdk.config.component.info.provider.listener.a,
        com.my.target.g.a,
        CardRecyclerLayoutManager.a,
        ApplyFunction2,
        com.zmaticoo.sdk.video.exo.mediacodec.a0,
        com.zmaticoo.sdk.video.exo.util.m,
        com.my.target.b6.b,
        com.my.target.s1.a,
        AppLovinSdk.SdkInitializationListener,
        com.appodeal.ads.adapters.iab.unified.c,
        OnConsentFormDismissedListener,
        io.sentry.s5,
        OnConsentFormLoadFailureListener,
        com.startapp.sdk.internal.i7,
        com.applovin.impl.sdk.d.b {

    public final int kind;
    public final Object target;

    public EventRouter(BarcodeScanningProcessor processor, GraphicOverlay overlay) {
        this.kind = 7;
        this.target = overlay;
    }

    @Override
    public final boolean test(Object t) {
        VastEventTracker vastEventTracker = (VastEventTracker) this.target;
        Tracking tracking = (Tracking) t;

        VastEvent vastEvent = tracking.vastEvent;
        return !vastEvent.oneTime || !vastEventTracker.c.contains(vastEvent);

        // vastEventTracker.c 是已经触发过的事件记录
    }

    @Override
    public final void accept(Object obj) {
        ((ArrayBlockingQueue) this.target).add((VastResult) obj);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 17:
                return com.applovin.impl.sdk.ad.b.A((AdRecordFactory) this.target, (com.applovin.impl.m5) obj);
            default:
                return com.applovin.impl.c3.t((com.applovin.impl.c3) this.target, (com.applovin.impl.m5) obj);
        }
    }

    @Override
    public final void b() {
        com.my.target.a9.f((com.my.target.a9) this.target);
    }

    @Override
    public final io.sentry.f a(io.sentry.f event, io.sentry.h0 hint) {
        return SentryAnalyticsService.a((SentryAnalyticsService) this.target, event, hint);
    }

    @Override
    public final Object execute() {
        Pool i = (Pool) this.target;
        EventStoreHelper j = (EventStoreHelper) i.eventStore;
        MultiTypeHandler taskTypeHandler = new MultiTypeHandler(11);

        // 为筛选出的每个事件源安排一次调度
        for (EventSource3 event : (Iterable<EventSource3>) j.filter(taskTypeHandler)) {
            ((TaskScheduler) i.typedArray).apply(event, 1, false);
        }
        return null;
    }

    @Override
    public final int a(Object obj) {
        return com.zmaticoo.sdk.video.exo.mediacodec.b0.a((com.zmaticoo.sdk.video.exo.n0) this.target,
                (com.zmaticoo.sdk.video.exo.mediacodec.p) obj);
    }

    @Override
    public final void onImageReady(ImageHolder imageHolder) {
        ZslController controller = (ZslController) this.target;
        try {
            ImageData acquireLatestImage = imageHolder.acquireLatestImage();
            if (acquireLatestImage != null) {
                controller.cache.enqueue(acquireLatestImage);
            }
        } catch (IllegalStateException e3) {
            LogWrapper.e("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e3.getMessage());
        }
    }

    public EventRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a_8(Object throwable) {
        return com.startapp.sdk.internal.da.a((com.startapp.sdk.internal.da) this.target, (Throwable) throwable);
    }

    @Override
    public void a() {
        com.my.target.core.ui.views.nativeslider.b.s((com.my.target.core.ui.views.nativeslider.b) this.target);
    }

    @Override
    public void a(com.applovin.impl.sdk.d.a event) {
        com.applovin.impl.sdk.e.d((com.applovin.impl.sdk.e) this.target, event);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return WebView.a((WebView) this.target, v, insets);
    }

    @Override
    public Object get() {
        return VideoPlayerActivity.e((VideoPlayerActivity) this.target);
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 6:
                ((ResourceHandle) this.target).close();
                break;
            case 8:
                IntentHelper.finish((Intent) this.target);
                break;
            case 10:
                ((PendingResult) this.target).completionSource.trySetResult(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);

                break;
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {

        switch (this.kind) {
            case 3:
                VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);

                break;
            default:
                VsyncTimer f = (VsyncTimer) this.target;
                if (display != null) {
                    double refreshRate = display.getRefreshRate();
                    long l = (long) (1.0E9d / refreshRate);

                    f.vsyncDurationNs = l;
                    // 调整后的时长取 80%
                    f.adjustedVsyncDurationNs = (l * 80) / 100;

                    return;
                }

                DebugLog.i("VideoFrameReleaseHelper", "Unable to query display refresh rate");
                f.vsyncDurationNs = -9223372036854775807L;
                f.adjustedVsyncDurationNs = -9223372036854775807L;
                break;
        }


    }

    @Override
    public final void onFailure(Exception e) {
        GraphicOverlay graphicOverlay = (GraphicOverlay) this.target;
        synchronized (graphicOverlay.lock) {
            graphicOverlay.graphics.clear();
        }
        graphicOverlay.postInvalidate();
        graphicOverlay.postInvalidate();

        String str = "Failed to process. Error: " + e.getLocalizedMessage();
        try {
            Toast.makeText(graphicOverlay.getContext(), str + "\nCause: " + e.getCause(), Toast.LENGTH_SHORT).show();
        } catch (Exception unused) {
        }
        Log.d("", str);
        e.printStackTrace();
        Logger3.log("", "Barcode detection failed " + e);

    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        com.appodeal.ads.adapters.applovin_max.c.a((com.appodeal.ads.adapters.applovin_max.c) this.target,
                appLovinSdkConfiguration);
    }

    @Override
    public final void a_6(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 19:
                com.zmaticoo.sdk.video.exo.b0.a((com.zmaticoo.sdk.video.exo.j1) obj2, (com.zmaticoo.sdk.video.exo.a2) obj);
                break;
            default:
                ((com.appodeal.ads.adapters.iab.unified.m) obj2).a(obj);
                break;
        }
    }

    @Override
    public final void onConsentFormDismissed(ConsentManagerError consentManagerError) {
        com.appodeal.ads.regulator.w.a((com.appodeal.ads.regulator.x) this.target, consentManagerError);
    }

    @Override
    public final void onConsentFormLoadFailure(ConsentManagerError consentManagerError) {
        ConsentManager.a((OnConsentFormDismissedListener) this.target, consentManagerError);
    }

    @Override
    public void a(com.my.target.k8 item, int position, com.my.target.n2 data, View view) {
        com.my.target.ch.b((com.my.target.x1.b) this.target, item, position, data, view);
    }

    @Override
    public void a(String key, Object value) {
        ((VastCompanionComponent) this.target).a(key, value);
    }

    @Override
    public void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a.a((com.mbridge.msdk.config.component.info.provider.a) this.target,
                map);
    }

    @Override
    public void a(boolean value) {
        com.my.target.b6.d((com.my.target.b6) this.target, value);
    }
}
