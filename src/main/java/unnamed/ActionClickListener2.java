package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

/**
 * The action helper's dialog and result callbacks, chosen by kind: 0 the brightness dialog and 6
 * the volume dialog going away, 2 a close button, 4 a dialog dismissed and 5 an ignore button
 * (each closes the helper); 1 a screen timeout chosen; 3 a hide duration chosen; 7 the return from the overlay permission
 * screen; 8 the button that opens the notification access settings.
 */
public final class ActionClickListener2 implements Runnable, BrightnessController, CleanupHandle, ActivityResultCallback<Object> {
    // The hide durations of the duration list, in its order.
    private static final long[] HIDE_DURATIONS = {5000L, 15000L, 60000L, 120000L, 300000L, 600000L, 1800000L};
    // The screen timeouts of the timeout list, in its order.
    private static final int[] SCREEN_TIMEOUTS = {15000, 30000, 60000, 120000, 300000, 600000, 1800000};

    public final ActivityPerformActionHelper helper;
    public final int kind;

    public ActionClickListener2(ActivityPerformActionHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            try {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                helper.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AppHelper.showShortToast(helper, helper.getString(StringResourceIds.lec_msg_not_support_function));
            }
        }
        if (!helper.isFinishing()) {
            helper.finish();
        }
    }

    @Override
    public void release() {
        run();
    }

    /**
     * A list item was chosen: kind 1 sets the system screen timeout (the helper asked for the
     * write-settings permission before showing the list), kind 3 hides the buttons for that long.
     */
    public void onItemClick(int which) {
        if (kind == 1) {
            if (which >= 0 && which < SCREEN_TIMEOUTS.length) {
                try {
                    Settings.System.putInt(helper.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, SCREEN_TIMEOUTS[which]);
                } catch (SecurityException e) {
                    AppHelper.showShortToast(helper, helper.getString(StringResourceIds.lec_msg_not_support_function));
                }
            }
        } else if (which >= 0 && which < HIDE_DURATIONS.length) {
            ContextRegistry.hideFloatingButton(HIDE_DURATIONS[which], helper, true);
        }
        run();
    }

    /** Back from the overlay permission screen: with the permission the buttons show again. */
    @Override
    public void onActivityResult(Object result) {
        if (Settings.canDrawOverlays(helper)) {
            FloatingButtonState.INSTANCE.clearForceHidden();
            ContextRegistry.showFloatingButtons(helper, null, 28);
        }
        run();
    }
}
