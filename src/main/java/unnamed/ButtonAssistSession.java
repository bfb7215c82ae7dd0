/*
 * Runs the user's configured assistant button when this voice interaction session is shown. onShow
 * reads the assistant ButtonItem and branches on its custom id. Id 21 starts the touch-screen
 * lock; other ids reach performButtonAction unless a screenshot or screen-record helper returned
 * true first. The session hides after dispatching, and from API 26 it keeps its UI disabled and
 * finishes on hide or destroy.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;
import android.widget.RelativeLayout;

import com.obvania.buttonmaster.assist.SessionServiceAssist;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.service.ServiceLockTouchScreen;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

public final class ButtonAssistSession extends VoiceInteractionSession {

    public ButtonAssistSession(SessionServiceAssist assist) {
        super(assist);
        if (Build.VERSION.SDK_INT >= 26) {
            setUiEnabled(false);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= 26) {
            finish();
        }
    }

    @Override
    public final void onHide() {
        super.onHide();
        if (Build.VERSION.SDK_INT >= 26) {
            finish();
        }
    }

    @Override
    public final void onShow(Bundle args, int showFlags) {
        super.onShow(args, showFlags);
        // Without the shared application context, no action is attempted.
        Context context = AppHelper.appContext;
        if (context == null) {
            return;
        }
        ButtonActionStore buttonActionStore = new ButtonActionStore(context);
        boolean canHandled = true;
        ButtonItem buttonItem = buttonActionStore.getAssistant();
        int customId = buttonItem.getCustomId();
        // Id 21 locks the touch screen. On API 31+, when the lock also covers the notification
        // panel and the accessibility service is disabled, an enable prompt is shown instead of
        // locking.
        if (customId == 21) {
            if (Build.VERSION.SDK_INT >= 31) {
                if (FeatureSettings.getLockTouchScreenInstance().isLockNotificationPanel()) {
                    boolean accessibilityRunning = ServiceAppAccessibility.running;
                    if (!AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
                        ActivityPerformActionHelper.launchAccessibilityEnablePrompt(context, context.getString(StringResourceIds.lec_lock_sys_notification_list));
                        canHandled = false;
                    }
                }
            }
            if (canHandled) {
                ServiceLockTouchScreen.startLock(context);
            }
        } else {
            int customId1 = buttonItem.getCustomId();
            // For ids 8, 9 and 71, a true result from the helper clears canHandled. The generic
            // action below therefore runs only when the helper returned false.
            if (customId1 == 8) {
                boolean hasPermission = AppHelper.handleScreenshotIfPermitted(context);
                canHandled = canHandled && !hasPermission;
            } else if (customId1 == 9) {
                ScreenSettings screenSettings = ScreenSettings.getInstance();
                boolean hasPermission = AppHelper.startScreenRecordIfPermitted(context, screenSettings.getRecordSettings());
                boolean z = canHandled && !hasPermission;
                canHandled = z;
            } else if (customId1 == 71) {
                // While a recording is active, id 71 hides the floating view and skips the generic
                // action.
                if (ServiceRecordScreen.isRecordingActive()) {
                    RelativeLayout.LayoutParams layoutParams = FloatingBallController.layoutParams;
                    canHandled = false;
                    ResultHelper.setFloatingVisible(context, false);
                } else {
                    ScreenSettings screenSettings2 = ScreenSettings.getInstance();
                    boolean hasPermission2 = AppHelper.startScreenRecordIfPermitted(context, screenSettings2.getRecordSettings());
                    canHandled = canHandled && !hasPermission2;
                }
            }

            if (canHandled) {
                ActivityPerformActionHelper.performButtonAction(AppHelper.appContext, 2007, 1007L, context.getString(StringResourceIds.lec_long_press_home_button), buttonItem, 0);
            }
        }

        if (Build.VERSION.SDK_INT >= 26) {
            hide();
        } else {
            hide();
        }
    }
}
