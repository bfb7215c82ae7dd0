/*
 * A WorkManager worker that reads "service" and "featureName" from its input data. On startWork it
 * schedules a CheckTask on its own Timer, to run five seconds later, and hands that task the
 * future's completer. onStopped cancels the timer, which drops a check that has not run yet.
 */
package com.obvania.buttonmaster.help;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Timer;

import unnamed.CheckTask;

public class MyWorkMgr$AccessibilityStateCheckWorker extends ListenableWorker {

    public final Timer timer = new Timer();
    public final String serviceName;
    public final String featureName;

    public MyWorkMgr$AccessibilityStateCheckWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        // Data.getString returns null when the key is absent, so both fields may be null.
        serviceName = params.getInputData().getString("service");
        featureName = params.getInputData().getString("featureName");
    }

    @Override
    public final void onStopped() {
        super.onStopped();
        timer.cancel();
    }

    @NonNull
    @Override
    public final ListenableFuture startWork() {
        return CallbackToFutureAdapter.<ListenableWorker.Result>getFuture(completer -> {
            try {
                // Checks the accessibility state after a 5 second delay
                CheckTask completerTask = new CheckTask(this, completer);
                // If scheduling fails, for example because onStopped has already cancelled the
                // timer, the future is failed through setException instead of throwing.
                timer.schedule(completerTask, 5000L);
            } catch (Exception exception) {
                completer.setException(exception);
            }
            // The returned string only labels the future for debugging.
            return "AccessibilityStateCheck";
        });
    }
}
