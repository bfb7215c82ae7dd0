package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

/**
 * The action helper's dialog and result callbacks, chosen by kind: 0 the brightness dialog and 6
 * the volume dialog going away, 2 a close button, 4 a dialog dismissed and 5 an ignore button
 * (each closes the helper); 3 a hide duration chosen; 7 the return from the overlay permission
 * screen; 8 the button that opens the notification access settings.
 */
public final class ActionClickListener2 implements Runnable, BrightnessController, CleanupHandle, ActivityResultCallback<Object> {
    // The hide durations of the duration list, in its order.
    private static final long[] HIDE_DURATIONS = {5000L, 15000L, 60000L, 120000L, 300000L, 600000L, 1800000L};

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

    /** A hide duration was chosen: the buttons hide for that long. */
    public void onItemClick(int which) {
        if (which >= 0 && which < HIDE_DURATIONS.length) {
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
