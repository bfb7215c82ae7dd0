/*
 * A Runnable that carries two objects and a boolean and, when run, dispatches on kind to one of
 * ten actions. It can compare two fragment transactions, enqueue a premium-state check in
 * WorkManager when none is running, switch the camera torch and settle its futures, or hand the
 * pair and flag to notification, ad and work-processor helpers. The constructors differ only in
 * argument order. Callers must choose a kind that matches the types they pass, since run casts
 * first and second without checking.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.camera.core.CameraControl$OperationCanceledException;
import androidx.fragment.app.Fragment;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.obvania.buttonmaster.startup.PremiumVersionWorker$PremiumStateCheckWorker;
import com.zmaticoo.sdk.base.common.SDKInitCallback;
import com.zmaticoo.sdk.base.common.ZMaticooAds;
import com.zmaticoo.sdk.flow.model.ComponentError;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DispatchRunnable6 implements Runnable {

    /**
     * Selects the branch of run: 0 through 8 each have a case, and every other value falls to the
     * final ad-request branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Its meaning depends on kind: which fragment to read, the foreground-query input, the torch
     * on/off target, or a flag forwarded to a helper.
     */
    public final boolean flag;

    /**
     * Always yields kind 0; only the two transactions and the flag are stored.
     */
    public DispatchRunnable6(androidx.fragment.app.b0 first, androidx.fragment.app.b0 second, boolean flag, TransitionEffect effect) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;

        switch (kind) {
            case 0:
                androidx.fragment.app.b0 firstTx = (androidx.fragment.app.b0) first;
                androidx.fragment.app.b0 secondTx = (androidx.fragment.app.b0) second;
                Fragment firstFragment = firstTx.c;
                Fragment secondFragment = secondTx.c;
                TransitionImpl impl = TransitionSupport.IMPL;
                // Null-checks both fragments before either is used.
                firstFragment.getClass();
                secondFragment.getClass();
                // true reads the enter-transition callback of the second fragment; false reads
                // that of the first.
                if (flag) {
                    secondFragment.getEnterTransitionCallback();
                } else {
                    firstFragment.getEnterTransitionCallback();
                }
                return;

            case 1:
                // first must be a future of a WorkInfo list, and second the WorkManager that
                // receives the new request.
                ListenableFuture future = (ListenableFuture) first;
                WorkManager workManager = (WorkManager) second;
                try {
                    // get() blocks until the query finishes; any failure there or in the enqueue,
                    // including interruption, is only logged below and never rethrown.
                    List list = (List) future.get();
                    list.getClass();
                    Iterable iterable = (Iterable) list;
                    boolean isRunning = false;
                    // isRunning ends true only if some WorkInfo is RUNNING: [ENQUEUED, RUNNING]
                    // stops at the second entry and returns, while an empty list or [SUCCEEDED]
                    // leaves it false and the work is enqueued.
                    if (!(iterable instanceof Collection)
                            || !((Collection<?>) iterable).isEmpty()) {
                        isRunning = true;
                        Iterator iterator = iterable.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                isRunning = false;
                                break;
                            }
                        } while (((WorkInfo) iterator.next()).getState()
                                != WorkInfo.State.RUNNING);
                    }

                    if (isRunning) {
                        return;
                    }

                    // The enqueued work waits until a network connection is available.
                    Constraints constraints = new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build();

                    Data.Builder inputBuilder = new Data.Builder();
                    // forceUpdate is always true for this immediate check; isForegroundQuery
                    // carries flag.
                    inputBuilder.putBoolean("forceUpdate", true);
                    inputBuilder.putBoolean("isForegroundQuery", flag);

                    OneTimeWorkRequest request = new OneTimeWorkRequest
                            .Builder(PremiumVersionWorker$PremiumStateCheckWorker.class)
                            .setInputData(inputBuilder.build())
                            .setConstraints(constraints)
                            .addTag("PREMIUM_STATE_IMMEDIATE_CHECK_V1")
                            .build();

                    // KEEP leaves any unfinished unique work with this name in place and drops the
                    // new request, so repeated calls while one check is queued add nothing.
                    workManager.enqueueUniqueWork("PREMIUM_STATE_IMMEDIATE_CHECK_V1",
                            ExistingWorkPolicy.KEEP, request);
                    return;
                } catch (Exception e) {
                    Logger3.logError("", "Error checking or enqueuing immediate work " + e);
                    return;
                }

            case 2:
                // Hands the processor, id and flag straight to the static helper.
                Processor.b((Processor) first, (WorkGenerationalId) second, flag);
                return;

            case 3:
                TorchControl flashTask = (TorchControl) first;
                FutureCompleter completer = (FutureCompleter) second;

                // completer may be null, and each failure path below reports only when one was
                // given.
                TorchStateData camera = flashTask.torchState;
                if (!flashTask.hasFlashUnit) {
                    if (completer != null) {
                        completer.setException(new IllegalStateException("No flash unit"));
                    }
                    return;
                }

                // An inactive camera gets torch state 0 published and the request cancelled
                // without touching the torch.
                if (!flashTask.isActive) {
                    TorchControl.setTorchState(camera, 0);
                    if (completer != null) {
                        completer.setException(new CameraControl$OperationCanceledException("Camera is not active."));
                    }
                    return;
                }

                // Stores the requested state, applies it through the camera control, then
                // publishes 1 for on or 0 for off.
                flashTask.targetTorchEnabled = flag;
                flashTask.cameraControl.enableTorchInternal(flag);
                TorchControl.setTorchState(camera, flag ? 1 : 0);

                // Only one enableTorch request stays pending: the earlier completer fails with
                // OperationCanceledException before the new one replaces it, so its caller is not
                // left waiting.
                FutureCompleter previousCompleter = flashTask.enableTorchCompleter;
                if (previousCompleter != null) {
                    previousCompleter.setException(
                            new CameraControl$OperationCanceledException(
                                    "There is a new enableTorch being set")
                    );
                }
                flashTask.enableTorchCompleter = completer;
                return;

            case 4:
                // Kinds 4 through 8 and the default only cast first and second to the helper's
                // parameter types and forward flag; a mismatched kind surfaces as
                // ClassCastException.
                AppHelper.buildAndShowNotification((Context) first, flag, (NotificationSpec) second);
                return;

            case 5:
                ZMaticooAds.a(flag, (SDKInitCallback) first, (ComponentError) second);
                return;

            case 6:
                com.zmaticoo.sdk.flow.components.video.c videoComponent =
                        (com.zmaticoo.sdk.flow.components.video.c) first;
                videoComponent.a(flag, (View) second);
                return;

            case 7:
                com.applovin.impl.i0.a((com.applovin.impl.i0) first, flag,
                        (Runnable) second);
                return;

            case 8:
                com.applovin.impl.x2.r(flag,
                        (MaxAdRevenueListener) first,
                        (MaxAd) second);
                return;

            default:
                com.applovin.impl.x2.l(flag,
                        (MaxAdRequestListener) first,
                        (String) second);
        }
    }

    /**
     * This constructor and the two below store the same fields and differ only in argument order;
     * kind alone decides the branch.
     */
    public DispatchRunnable6(Object first, Object second, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    public DispatchRunnable6(Object first, boolean flag, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public DispatchRunnable6(boolean flag, Object first, Object second, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
