/*
 * A Runnable that carries three untyped slots and a kind tag, and on run performs one of several
 * unrelated deferred tasks chosen by that tag. Each case casts first, second and third to the
 * types it needs, so whoever creates the runnable must fill the slots in the order that case reads
 * them. The cases forward ad, messaging and media callbacks, swap a registered listener, place and
 * animate the menu preview in MenuPositioningActivity, and restart or start the shake service.
 * Kinds 0 and 22, and any tag without a case, do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.obvania.buttonmaster.service.ServiceShakePhone;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;
import com.obvania.buttonmaster.ui.MenuPositioningActivity;
import com.smaato.sdk.core.network.SomaException;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.Views;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.util.RectUtils;


import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes the three payload objects first and the kind last. No slot is checked here, so a wrong
     * type shows up as a ClassCastException only when run reaches that cast.
     */
    public DispatchRunnable2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // Both errors start as null, so a throwable that is not a SomaException, or a type missing
        // from the lookup map, falls back to INTERNAL_ERROR below.
        RewardedError rewardedError = null;
        InterstitialError interstitialError = null;
        ThreadPoolExecutor threadPoolExecutor;
        switch (i) {
            case 0:
                // Cut (rule 407): created only by unnamed/EmojiCompatInitializer.load, and no code constructs that
                // copy (the served androidx.emoji2 initializer runs); it needs emoji2's protected getMetadataRepoLoader.
                return;
            case 1:
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.first;
                Intent intent = (Intent) this.second;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.third;
                // The finally block completes the task with null whether or not handleIntent
                // throws, so anything waiting on the task is released. An exception still
                // propagates afterwards.
                try {
                    firebaseMessagingService.handleIntent(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            case 2:
                EventListenerNotifications eventListenerNotifications = (EventListenerNotifications) this.first;
                EventListener eventListener = (EventListener) this.second;
                Throwable th2 = (Throwable) this.third;
                InterstitialAd interstitialAd = eventListenerNotifications.c;
                if (th2 instanceof SomaException) {
                    // Translates the exception's type through the static lookup map; a type the
                    // map lacks leaves the error null.
                    interstitialError = (InterstitialError) EventListenerNotifications.e.get(((SomaException) th2).getType());
                }
                // Example: an IllegalStateException skips the lookup, so the listener receives
                // INTERNAL_ERROR together with the notifications' ad instance.
                eventListener.onAdError(interstitialAd, interstitialError == null ? InterstitialError.INTERNAL_ERROR : interstitialError);
                return;
            case 4:
                // Hands the bitmap and the target image view to the AppLovin image utility, with
                // first as its SDK object.
                ImageViewUtils.e((com.applovin.impl.sdk.l) this.first, (Bitmap) this.second, (ImageView) this.third);
                return;
            case 10:
                ServiceHolder serviceHolder = (ServiceHolder) this.first;
                ListenerWrapper oldListener = (ListenerWrapper) this.second;
                ListenerWrapper newListener = (ListenerWrapper) this.third;
                // The callback registry lives in the holder's first field. Removing the old
                // wrapper before adding the new one keeps the swap to a single registration; a
                // null old wrapper just adds the new one.
                CallbackList registry = (CallbackList) serviceHolder.first;
                if (oldListener != null) {
                    registry.remove(oldListener);
                }
                registry.add(newListener);
                return;
            case 12:
                // Cases 12 to 14 only forward to static helpers of the AppLovin ad classes,
                // passing the slots through unchanged.
                MaxAdViewImpl.l((MaxAdViewImpl) this.first, (com.applovin.impl.mediation.ads.a.a_2) this.second, (com.applovin.impl.i) this.third);
                return;
            case 13:
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b) this.first, (com.applovin.impl.g3) this.second, (MaxAd) this.third);
                return;
            case 14:
                MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b) this.first, (String) this.second, (MaxError) this.third);
                return;
            case 17:
                // Re-sends a downstream format change to one listener, taking the window index and
                // media period id from the dispatcher that queued it.
                MediaSourceEventListener.EventDispatcher dispatcher = (MediaSourceEventListener.EventDispatcher) this.first;
                ((MediaSourceEventListener) this.second).onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, (MediaLoadData) this.third);
                return;
            case 19:
                // Places the menu frame at the stored point or the centre, sizes and shows the
                // menu preview, then plays an entry animation. Every binding access re-reads the
                // field and throws UninitializedPropertyAccessException while it is still null, so
                // this must run after the binding is set.
                MenuPositioningActivity menuPositioningActivity = (MenuPositioningActivity) this.first;
                Point point = (Point) this.second;
                ActionMenuRepository actionMenuRepository = (ActionMenuRepository) this.third;
                LogEventBuilder logEventBuilder = menuPositioningActivity.binding;
                if (logEventBuilder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) logEventBuilder.root;
                // Only x is checked for the -1 sentinel; y is not looked at.
                if (point == null || point.x == -1) {
                    // no stored position: center the frame
                    LogEventBuilder logEventBuilder2 = menuPositioningActivity.binding;
                    if (logEventBuilder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FrameLayout frameLayout = (FrameLayout) logEventBuilder2.frame;
                    FrameLayout frameLayout2 = frameLayout;
                    LogEventBuilder logEventBuilder3 = menuPositioningActivity.binding;
                    if (logEventBuilder3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Centres horizontally: for a root 1080 px wide and a frame 200 px wide, x =
                    // 540 - 100 = 440. Height is handled the same way below.
                    frameLayout2.setX((((float) constraintLayout.getWidth()) / 2.0f) - (((float) ((FrameLayout) logEventBuilder3.frame).getWidth()) / 2.0f));
                    LogEventBuilder logEventBuilder4 = menuPositioningActivity.binding;
                    if (logEventBuilder4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FrameLayout frameLayout3 = (FrameLayout) logEventBuilder4.frame;
                    float height = ((float) constraintLayout.getHeight()) / 2.0f;
                    LogEventBuilder logEventBuilder5 = menuPositioningActivity.binding;
                    if (logEventBuilder5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    frameLayout3.setY(height - (((float) ((FrameLayout) logEventBuilder5.frame).getHeight()) / 2.0f));
                    kotlin.Pair frameCenter = menuPositioningActivity.getFrameCenter();
                    ((Number) frameCenter.getFirst()).floatValue();
                    ((Number) frameCenter.getSecond()).floatValue();
                } else {
                    // The stored point is in screen coordinates and marks where the frame's centre
                    // should go.
                    float f = (float) point.x;
                    float f2 = (float) point.y;
                    int[] iArr = new int[2];
                    LogEventBuilder logEventBuilder6 = menuPositioningActivity.binding;
                    if (logEventBuilder6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ConstraintLayout) logEventBuilder6.root).getLocationOnScreen(iArr);
                    // Subtracting the root's on-screen origin turns the point into root-local
                    // coordinates; for example, point (500, 900) with the root at (0, 63) gives
                    // (500, 837).
                    f -= (float) iArr[0];
                    f2 -= (float) iArr[1];
                    LogEventBuilder logEventBuilder7 = menuPositioningActivity.binding;
                    if (logEventBuilder7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FrameLayout frame = (FrameLayout) logEventBuilder7.frame;
                    // Subtracting half the frame size turns that centre into a top-left corner; a
                    // 200 x 100 frame moves (500, 837) to (400, 787).
                    float w = f - frame.getWidth() / 2.0f;
                    LogEventBuilder logEventBuilder8 = menuPositioningActivity.binding;
                    if (logEventBuilder8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float f3 = f2 - ((FrameLayout) logEventBuilder8.frame).getHeight() / 2.0f;
                    // The raw corner is never set directly; only the x and y returned by
                    // clampPosition are applied.
                    kotlin.Pair clampPosition = MenuPositioningActivity.clampPosition(constraintLayout, frame, w, f3);
                    float floatValue3 = ((Number) clampPosition.getFirst()).floatValue();
                    float floatValue4 = ((Number) clampPosition.getSecond()).floatValue();
                    LogEventBuilder logEventBuilder10 = menuPositioningActivity.binding;
                    if (logEventBuilder10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) logEventBuilder10.frame).setX(floatValue3);
                    LogEventBuilder logEventBuilder11 = menuPositioningActivity.binding;
                    if (logEventBuilder11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) logEventBuilder11.frame).setY(floatValue4);
                }
                // Runs once the frame has its final position, so the coordinates text reflects it.
                menuPositioningActivity.updateCoordinatesText();
                int j = actionMenuRepository.getItemCountPerPage();
                // The span count comes from items per page, icon and name visibility and scale,
                // with -1 as the last argument. Width and height below are both computed from this
                // same span count, so they describe one layout.
                int h = actionMenuRepository.resolveSpanCount(menuPositioningActivity.getResources(), j, actionMenuRepository.isItemIconVisible(), actionMenuRepository.isItemNameVisible(), actionMenuRepository.getScale(), -1);
                Resources resources = menuPositioningActivity.getResources();
                boolean l = actionMenuRepository.isItemIconVisible();
                boolean k = actionMenuRepository.isItemNameVisible();
                float menuWidth = ActionMenuRepository.computePageWidth(actionMenuRepository.getScale(), h, resources, l, k);
                Resources resources2 = menuPositioningActivity.getResources();
                float menuHeight = ActionMenuRepository.computePageHeight(resources2, j, h, actionMenuRepository.isItemIconVisible(), actionMenuRepository.isItemNameVisible(), actionMenuRepository.getScale(), true, false);
                // The preview is resized and shown only when both dimensions are positive;
                // otherwise it keeps its current size and visibility.
                if (menuWidth > 0.0f && menuHeight > 0.0f) {
                    LogEventBuilder logEventBuilder12 = menuPositioningActivity.binding;
                    if (logEventBuilder12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) logEventBuilder12.menuPreview).getLayoutParams().width = (int) menuWidth;
                    LogEventBuilder logEventBuilder13 = menuPositioningActivity.binding;
                    if (logEventBuilder13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) logEventBuilder13.menuPreview).getLayoutParams().height = (int) menuHeight;
                    LogEventBuilder logEventBuilder14 = menuPositioningActivity.binding;
                    if (logEventBuilder14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) logEventBuilder14.menuPreview).requestLayout();
                    LogEventBuilder logEventBuilder15 = menuPositioningActivity.binding;
                    if (logEventBuilder15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) logEventBuilder15.menuPreview).setVisibility(0);
                    LogEventBuilder logEventBuilder16 = menuPositioningActivity.binding;
                    // The LongPressRunnable is posted to the preview's queue, so it runs later on
                    // the main thread rather than inside this call.
                    if (logEventBuilder16 != null) {
                        ((View) logEventBuilder16.menuPreview).post(new LongPressRunnable(menuPositioningActivity, 1));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                LogEventBuilder logEventBuilder17 = menuPositioningActivity.binding;
                if (logEventBuilder17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) logEventBuilder17.frame).setAlpha(0.0f);
                LogEventBuilder logEventBuilder18 = menuPositioningActivity.binding;
                if (logEventBuilder18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) logEventBuilder18.frame).setScaleX(0.5f);
                LogEventBuilder logEventBuilder19 = menuPositioningActivity.binding;
                if (logEventBuilder19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) logEventBuilder19.frame).setScaleY(0.5f);
                LogEventBuilder logEventBuilder20 = menuPositioningActivity.binding;
                // Animates to full opacity and full scale over 300 ms.
                if (logEventBuilder20 != null) {
                    ((FrameLayout) logEventBuilder20.frame).animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 20:
                MraidPresenterImpl mraidPresenterImpl = (MraidPresenterImpl) this.first;
                View view = (View) this.second;
                Context context = (Context) this.third;
                // Maps the view's on-screen rectangle to dp for the given context and reports it
                // through handleScreenMaxSizeInDpChange.
                mraidPresenterImpl.b.handleScreenMaxSizeInDpChange(RectUtils.mapToDp(context, Views.positionOnScreenOf(view)));
                return;
            case 22:
                // Cut (rule 407): created only by unnamed/RequestMonitor (a copy of camera2's), which no code constructs.
                return;
            case 23:
                // Same fallback as case 2, for rewarded ads: an error that is not a SomaException,
                // or whose type is not in the map, is reported as RewardedError.INTERNAL_ERROR.
                RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications = (RewardedAdEventListenerNotifications) this.first;
                com.smaato.sdk.rewarded.EventListener rewardedListener = (com.smaato.sdk.rewarded.EventListener) this.second;
                Throwable th3 = (Throwable) this.third;
                RewardedInterstitialAd rewardedInterstitialAd = rewardedAdEventListenerNotifications.c;
                if (th3 instanceof SomaException) {
                    rewardedError = (RewardedError) RewardedAdEventListenerNotifications.e.get(((SomaException) th3).getType());
                }
                rewardedListener.onAdError(rewardedInterstitialAd, rewardedError == null ? RewardedError.INTERNAL_ERROR : rewardedError);
                return;
            case 26:
                DelayedTask2 delayedTask2 = (DelayedTask2) this.first;
                Context context2 = (Context) this.second;
                SettingsResultHandler settingsResultHandler = (SettingsResultHandler) this.third;
                // Completes the delayed task before any service work, so it is finished even if
                // starting the service throws.
                delayedTask2.complete();
                int i2 = ServiceShakePhone.foregroundNotificationId;
                // When shake is disabled the service is left alone. A running service gets a reset
                // broadcast through the app's broadcast queue; otherwise the service is started
                // with the enable action.
                if (AppPreferences2.instance.isShakeEnabled()) {
                    if (ServiceShakePhone.serviceRunning) {
                        BroadcastQueue.getInstance(AppHelper.appContext).sendBroadcast(new Intent("com.obvania.buttonmaster.freeServiceShakePhone.action.RESET_SERVICE"));
                    } else {
                        Intent intent2 = new Intent(context2, ServiceShakePhone.class);
                        intent2.setAction("com.obvania.buttonmaster.freeServiceShakePhone.action.ENABLE_SERVICE");
                        // The shake service runs in the foreground, so from Android 8 it is started as one.
                        ContextCompat.startForegroundService(context2, intent2);
                    }
                }
                // The handler is optional; when it is present, its settings activity shows the
                // shake sensitivity control after the service step.
                if (settingsResultHandler != null) {
                    ActivityButtonSettings activityButtonSettings = settingsResultHandler.settings;
                    int i3 = ActivityButtonSettings.DEFAULT_REQUEST_CODE;
                    activityButtonSettings.showShakeSensitivity();
                }
                return;
        }
    }
}
