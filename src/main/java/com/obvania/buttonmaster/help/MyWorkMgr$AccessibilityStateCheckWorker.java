package com.obvania.buttonmaster.help;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Timer;

import unnamed.CallbackCompleter;
import unnamed.CheckTask;
import unnamed.CompleterCallback;
import unnamed.FutureHolder;
import unnamed.StateCheckCallback;

/**
 * Worker that runs CheckTask once, 5000 ms after startWork. The service and featureName inputs are
 * null when the work request did not supply them.
 */
public class MyWorkMgr$AccessibilityStateCheckWorker extends ListenableWorker {

    public final Timer timer = new Timer();
    public final String serviceName;
    public final String featureName;

    public MyWorkMgr$AccessibilityStateCheckWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        serviceName = params.getInputData().getString("service");
        featureName = params.getInputData().getString("featureName");
    }

    @Override
    public final void onStopped() {
        super.onStopped();
        // Cancels the timer so a check still pending does not run after WorkManager has stopped
        // this worker.
        timer.cancel();
    }

    @NonNull
    @Override
    public final ListenableFuture startWork() {
        CallbackCompleter completerCallback = new CallbackCompleter();
        completerCallback.cancellationFuture = new FutureHolder();
        CompleterCallback completer = new CompleterCallback(completerCallback);
        completerCallback.callback = completer;
        completerCallback.resultType = StateCheckCallback.class;
        try {
            // Checks the accessibility state after a 5 second delay
            CheckTask completerTask = new CheckTask(this, completerCallback);
            // Timer.schedule throws if the timer has already been cancelled, for example when
            // onStopped ran first. The catch below reports that through the future.
            timer.schedule(completerTask, 5000L);
            completerCallback.resultType = Boolean.TRUE;
        } catch (Exception exception) {
            completer.setException(exception);
        }
        // Returned before the check runs; the work ends only when this future completes.
        return completer;
    }
}
