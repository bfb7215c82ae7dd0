/*
 * Packs a deferred call into a Runnable: a numeric kind picks one action, and target and argument
 * supply its receiver and its input. run reads the three final fields once and switches on kind.
 * Most cases forward a single call. Kinds 11, 15 and 26 run longer flows: 11 schedules periodic
 * work, 15 executes a network call and reports the outcome to a callback, and 26 finishes a
 * screenshot by opening a follow-up screen. Each case returns at its end, so no case falls through
 * into another.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.camera.view.PreviewView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.mediation.MaxAd;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.common.util.concurrent.ListenableFuture;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.screenshot.ActivityScreenshot;
import com.obvania.buttonmaster.screenshot.ServiceScreenshot;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.startup.PremiumVersionWorker;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.my.target.common.MyTargetManager;
import com.smaato.sdk.core.network.Call;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Response;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedRequestError;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import io.bidmachine.SessionManager;
import io.bidmachine.iab.mraid.MraidAdView;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * One Runnable type that dispatches on kind. target and argument must have the types the chosen
 * case casts to, or run throws ClassCastException. A kind with no case does nothing.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Chooses the case in run; a value with no case, such as 1 or 5, makes run return without
     * effect.
     */
    public final int kind;
    /**
     * Usually the object the action runs on; in kind 4 it is the observer that is queried, while
     * argument is the listener that gets told.
     */
    public final Object target;
    /**
     * Input for the action; kinds 4 and 15 use it as the listener or callback that receives the
     * outcome.
     */
    public final Object argument;

    /**
     * Stores the fields without checks, so a wrong type only fails later, inside run.
     */
    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = false;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                MediationServiceImpl.b.a((MediationServiceImpl.b) target, (MaxAd) argument);
                return;
            case 2:
                MraidAdView.e((MraidAdView) target, (String) argument);
                return;
            case 3:
                MyTargetManager.f((com.my.target.jg) target, (Context) argument);
                return;
            case 4:
                ((NetworkTypeObserver.Listener) argument).onNetworkTypeChanged(((NetworkTypeObserver) target).getNetworkType());
                return;
            case 8:
                ((kotlin.jvm.functions.Function2) target).invoke((LongHolder) argument, Unit.INSTANCE);
                return;
            case 11:
                Future future = (ListenableFuture) target;
                WorkManager workManager = (WorkManager) argument;
                try {
                    // get blocks the running thread until the work-info query finishes; an
                    // interruption or a failed query lands in the catch below.
                    List<WorkInfo> list = (List) future.get();
                    list.getClass();
                    Iterable iterable = (Iterable) list;
                    boolean isCollection = iterable instanceof Collection;
                    // An empty list skips the scan and leaves flag false, so the periodic check is
                    // enqueued; a list such as [ENQUEUED, RUNNING] sets flag on the second entry,
                    // and nothing is scheduled.
                    if (!isCollection || !((Collection) iterable).isEmpty()) {
                        Iterator iterator = iterable.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            } else if (((WorkInfo) iterator.next()).getState() == WorkInfo.State.RUNNING) {
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (!flag) {
                        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                        Data data = new Data.Builder().putBoolean("forceUpdate", false).build();
                        // Runs once a day with a one-hour flex window, only while the network is
                        // connected, and passes forceUpdate false to the worker.
                        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PremiumVersionWorker.PremiumStateCheckWorker.class, 1, TimeUnit.DAYS, 1, TimeUnit.HOURS).setInputData(data).setConstraints(constraints).addTag("PREMIUM_STATE_PERIODIC_CHECK_V1").build();
                        // KEEP leaves an existing work item of this unique name in place instead
                        // of replacing it, so repeated runs do not reset its schedule.
                        workManager.enqueueUniquePeriodicWork("PREMIUM_STATE_PERIODIC_CHECK_V1", ExistingPeriodicWorkPolicy.KEEP, request);
                    }
                    return;
                } catch (Exception e) {
                    // Any failure is only logged; nothing is rethrown to the caller of run.
                    Logger3.error("sv6", "Error checking or enqueuing periodic work ".concat(String.valueOf(e)));
                    return;
                }
            case 12:
                ((androidx.camera.core.Preview.SurfaceProvider) target).onSurfaceRequested((androidx.camera.core.SurfaceRequest) argument);
                return;
            case 13:
                PreviewView previewView = (PreviewView) target;
                // Forwards the request to the view's own surface provider, fetched at call time
                // rather than when the runnable was built.
                previewView.getSurfaceProvider().onSurfaceRequested((androidx.camera.core.SurfaceRequest) argument);
                return;
            case 15:
                Call networkCall = (Call) target;
                Callback callback = (Callback) argument;
                try {
                    // execute runs the request synchronously on the current thread.
                    Response response = networkCall.execute();
                    try {
                        callback.onResponse(networkCall, response);
                    } catch (Throwable error) {
                        // If the callback throws, the response is still closed, and any close
                        // failure is attached as suppressed before the original error is rethrown.
                        try {
                            response.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    response.close();
                    return;
                } catch (Exception e) {
                    IOException ioException = null;
                    // Walks the cause chain for the first IOException; for example, a
                    // RuntimeException caused by a SocketTimeoutException reports that timeout.
                    for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                        if (cause instanceof IOException) {
                            ioException = (IOException) cause;
                            break;
                        }
                    }
                    if (ioException == null) {
                        // When no cause is an IOException, onFailure still gets a non-null
                        // IOException wrapping a generic message.
                        ioException = new IOException(new Throwable("Unknown Error"));
                    }
                    callback.onFailure(networkCall, ioException);
                    return;
                }
            case 17:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 18:
                HashMap notificationsMap = RewardedAdEventListenerNotifications.e;
                ((EventListener) target).onAdFailedToLoad((RewardedRequestError) argument);
                return;
            case 19:
                RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications = (RewardedAdEventListenerNotifications) target;
                ((Consumer) argument).accept(rewardedAdEventListenerNotifications.c);
                return;
            case 24:
                // Cut (rule 407): the recorder's old merger hand-off (ScreenRecordTask,
                // ServiceRecordScreen.legacyFlag exist nowhere); nothing creates kind 24.
                return;
            case 25:
                ServiceRecordScreen serviceRecordScreen2 = (ServiceRecordScreen) target;
                String label = (String) argument;
                // Sends the duration only while a recording timer exists and recordingMode is 4;
                // otherwise the label is dropped.
                if (serviceRecordScreen2.recordingTimer != null && serviceRecordScreen2.recordingMode == 4) {
                    ContextRegistry.sendScreenRecordDuration(label);
                    return;
                }
                return;
            case 26:
                ServiceScreenshot serviceScreenshot = (ServiceScreenshot) target;
                String filePath = (String) argument;
                boolean accessibilityRunning = ServiceAppAccessibility.running;
                // Clears the running and capturing flags and signals the finish before any screen
                // is started.
                AccessibilityHelper.setServiceRunning(false);
                ServiceScreenshot.setCapturing(false);
                ContextRegistry.sendFinishScreenshot(serviceScreenshot);
                Intent intent = null;
                // The result-page setting chooses between two screens: the media browser with the
                // saved file and its folder, or the screenshot activity with the finish action and
                // only the file path.
                if (FeatureSettings.getScreenshotInstance().isResultPage()) {
                    Intent browserIntent = new Intent(serviceScreenshot, ActivityMediaBrowser.class);
                    browserIntent.addCategory("android.intent.category.DEFAULT");
                    browserIntent.putExtra("filePath", filePath);
                    browserIntent.putExtra("folderPath", ScreenshotPaths.getSaveDirectory());
                    browserIntent.putExtra("settings", true);
                    browserIntent.putExtra("launched", false);
                    browserIntent.putExtra("video", false);
                    browserIntent.putExtra("directLaunch", false);
                    intent = browserIntent;
                } else {
                    Intent captureIntent = new Intent("com.obvania.buttonmaster.free.action.FINISH_SCREEN_CAPTURE");
                    captureIntent.setClass(serviceScreenshot, ActivityScreenshot.class);
                    captureIntent.putExtra("filePath", filePath);
                    intent = captureIntent;
                }
                intent.addFlags(335609856);
                try {
                    // A failed start is logged and not rethrown, so setBusy(false) below runs on
                    // both paths.
                    AppHelper.startActivityOrPending(serviceScreenshot, intent, 100);
                } catch (Exception e) {
                    boolean screenshotActive = ServiceScreenshot.isRunning();
                    Logger3.error("ServiceScreenshot", e.getMessage());
                }
                serviceScreenshot.setBusy(false);
                return;
            case 27:
                SessionManager.d((SessionManager) target, (Context) argument);
                return;
        }
    }
}
