/*
 * Click handler for the physical-button settings screen, where the mode fixed at construction
 * picks the action. Modes 0 and 1 call launchButtonSettings with fixed arguments. Any other mode
 * adds a button. A non-premium user who is at the button limit gets a toast and the premium screen
 * instead. Otherwise the button detector dialog opens, and if the accessibility service is not
 * enabled the user is first sent to grant access.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.service.ServiceAppAccessibility;
import com.obvania.buttonmaster.ui.ActivityPhysicalBtnSettings;

public final class ButtonClickListener4 implements View.OnClickListener {
  public final int mode;
  public final ActivityPhysicalBtnSettings activity;

  public ButtonClickListener4(ActivityPhysicalBtnSettings activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    ActivityPhysicalBtnSettings activity = this.activity;
    // Mode 0 passes (1, 0x22) and mode 1 passes (2, 0x23). Every other value falls to the default
    // branch.
    switch (mode) {
      case 0: {
        boolean prev = ActivityPhysicalBtnSettings.sDebugFlag;
        activity.launchButtonSettings(1, 0x22);
        break;
      }
      case 1: {
        boolean prev1 = ActivityPhysicalBtnSettings.sDebugFlag;
        activity.launchButtonSettings(2, 0x23);
        break;
      }
      default: {
        boolean prev2 = ActivityPhysicalBtnSettings.sDebugFlag;
        // Non-premium users may keep at most six physical buttons. With six or more stored, for
        // example a length of 6, the add is refused.
        if (!activity.isPremium() && Preferences.getInstance().getPhysicalButtons().length >= 6) {
          AppHelper.showLongToastNoCancel(activity, activity.getString(StringResourceIds.lec_msg_limit_reached));
          try {
            int code = PremiumActivity.RESULT_CODE;
            // Any exception from opening the premium screen is swallowed, so the click ends
            // quietly after the toast.
            DialogUtil.openPremium(activity, "physical_btn_limit", null, false);
          } catch (Exception ignore) {}
        } else {
          boolean running = ServiceAppAccessibility.running;
          if (AccessibilityHelper.isAccessibilityServiceEnabled(true)) {
            DetectorDialog dialog = new DetectorDialog();
            dialog.callback = new GestureFeedbackView(activity);
            dialog.show(activity.getSupportFragmentManager(), "button detector dlg");
          } else {
            String title = activity.getString(StringResourceIds.lec_title_physical_buttons);
            AppHelper.requestAccessibilityPermissionFlow(activity, false, title, null);
            // The dialog cannot open until the accessibility service is enabled, so the request is
            // recorded on the activity as pending.
            activity.pendingDetectorDialog = true;
          }
        }
      }
    }
  }
}
