package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

import kotlin.ResultKt;

/**
 * Helpers of the coroutine bodies (the Result checks every resumed step starts with) and of the
 * floating buttons: window add and remove, and the screen recorder controls a button offers while
 * recording (stop, pause or resume).
 */
public final class ResultHelper {
    private ResultHelper() {
    }

    /** Rethrows the failure a coroutine step was resumed with; a plain value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The failed Result value that resumes a continuation with the exception. */
    public static Object failure(Throwable cause) {
        return ResultKt.createFailure(cause);
    }

    /** Adds a window; false when the window manager refuses it (no overlay permission). */
    public static boolean addView(WindowManager windowManager, View view, ViewGroup.LayoutParams params) {
        if (windowManager == null || view == null) {
            return false;
        }
        try {
            windowManager.addView(view, params);
            return true;
        } catch (RuntimeException e) {
            android.util.Log.w("zg3", "addView failed: " + e.getMessage());
            return false;
        }
    }

    /** Removes a window that may already be gone. */
    public static void removeView(WindowManager windowManager, View view) {
        if (windowManager == null || view == null || !view.isAttachedToWindow()) {
            return;
        }
        try {
            windowManager.removeView(view);
        } catch (RuntimeException e) {
            android.util.Log.w("zg3", "removeView failed: " + e.getMessage());
        }
    }

    /** Stops the running screen recording, as the stop button of its notification does. */
    public static void stopRecording(Context context, boolean fromNotification) {
        if (context == null || !ServiceRecordScreen.isRecordingActive()) {
            return;
        }
        Intent stopIntent = new Intent(context, ServiceRecordScreen.class);
        stopIntent.setAction("com.obvania.buttonmaster.free.action.ServiceRecordScreen.STOP_RECORDING");
        BroadcastQueue.getInstance(context).enqueue(stopIntent);
    }

    public static void showResult(Context context, boolean fromNotification) {
        stopRecording(context, fromNotification);
    }

    public static void setFloatingVisible(Context context, boolean fromNotification) {
        stopRecording(context, fromNotification);
    }

    public static void applyServiceFlag(Context context, boolean fromNotification) {
        stopRecording(context, fromNotification);
    }

    /** Pauses a running recording or resumes a paused one. */
    public static void showRecordPermission(Context context, boolean fromNotification) {
        if (context == null || !ServiceRecordScreen.isRecordingActive()) {
            return;
        }
        Intent intent = new Intent(context, ServiceRecordScreen.class);
        intent.setAction("com.obvania.buttonmaster.free.action.ServiceRecordScreen.PLAY_PAUSE_RECORDING");
        BroadcastQueue.getInstance(context).enqueue(intent);
    }

    /**
     * Brings the floating buttons back into view (true) or hides them, for the recorder controls
     * they carry.
     */
    public static void setForeground(Context context, boolean show) {
        if (context == null) {
            return;
        }
        for (Integer buttonId : FloatingBallController.buttonIds) {
            FloatingBallController.dispatchResult(buttonId, show, context);
        }
    }

    /** Shows (true) or hides a floating button around one of its menus. */
    public static void notifyMenuHidden(int floatingButtonId, boolean menuHidden, Context context) {
        FloatingBallController.dispatchResult(floatingButtonId, menuHidden, context);
    }

    /** Toggles the floating buttons for a while (TOGGLE_ENABLED_BUTTONS_TEMP). */
    public static void sendFeatureState(int buttonId, boolean delayed, Context context) {
        ContextRegistry.sendToggleButtonsTemp(buttonId, delayed, context);
    }

    /** Without premium, usage analytics stay on (premium turns them off). */
    public static void handleNonPremium() {
        AnalyticsUtil.trackingEnabled = true;
    }
}
