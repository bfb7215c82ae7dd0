package unnamed;

import android.content.Intent;
import android.view.View;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;
import com.obvania.buttonmaster.ui.ActivityAirGestureTestingMode;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

/**
 * Controls of the air gesture settings, by kind: 0 and 3 the "keep working during a call" switches
 * of the screen-off ("ScreenOffInCallState") and screen-on ("LockInCallState") gestures (turning
 * one off first asks for the phone state permission), which restart the running gesture service; 4 edits the screen-on gesture's pause-in-apps list; 6 and the
 * gesture type buttons (2, 9) open the testing mode, which shows the same gesture steps; 1 and 8 the
 * screen-on and screen-off gesture switches; 5 opens the permission checklist (function 9) and 7 shows
 * all settings, as the flip cover screen does (function 12, its all-settings button).
 */
public final class SectionClickListener implements View.OnClickListener {
    public final ActivityAirGestureSettings activity;
    public final int kind;

    public SectionClickListener(ActivityAirGestureSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Switches the gesture of kind 8 (screen off) or 1 (screen on); askFirst opens its permission checklist while needed. */
    public void toggleGesture(boolean askFirst) {
        boolean screenOff = kind == 8;
        boolean enabled = ((MySwitchButton) (screenOff ? activity.binding.screenOffGestureType : activity.binding.screenOnGestureType).checkbox).isChecked();
        int function = screenOff ? 8 : 7;
        if (askFirst && !enabled && ActivityFunctionPermissionRequester.isPermissionNeeded(function)) {
            activity.settingsResultLauncher.launch(ActivityFunctionPermissionRequester.buildRequestIntent(function, activity.getString(StringResourceIds.lec_nv_button_enable), 10000, activity));
        } else if (screenOff) {
            if (enabled) activity.disableScreenOffGesture(); else activity.enableScreenOffGesture();
        } else {
            if (enabled) activity.disableScreenOnGesture(); else activity.enableScreenOnGesture();
        }
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 3: {
                MySwitchButton toggle = (MySwitchButton) view;
                if (toggle.isChecked() && PermissionHelper.needsRequest(activity.phonePermissions)) {
                    // Turning it off needs the phone state permission; the screen's
                    // onRequestPermissionsResult/onResume take the answer, as the flip cover's call row does.
                    if (kind == 0) activity.pendingScreenOffInCallPermission = true; else activity.pendingLockInCallPermission = true;
                    activity.requestAppPermissions(false, activity.phonePermissions);
                } else {
                    boolean on = !toggle.isChecked();
                    GestureFeedbackView.getInstance().store.putBoolean(kind == 0 ? "ScreenOffInCallState" : "LockInCallState", on);
                    toggle.setChecked(on);
                }
                if (ServiceProximitySensor.isFeatureEnabled()) {
                    ServiceProximitySensor.startFeature(activity);
                }
                return;
            }
            case 1:
            case 8: {
                // The gesture switches: screen on (1, permission checklist 7) and screen off (8,
                // checklist 8), as the flip cover switches do.
                toggleGesture(true);
                return;
            }
            case 4:
                activity.openStopInAppsPicker(true);
                return;
            case 2:
            case 9:
            case 6:
                activity.startActivity(new Intent(activity, ActivityAirGestureTestingMode.class));
                return;
            case 5:
                activity.startActivity(ActivityFunctionPermissionRequester.buildFunctionIntent(9, activity));
                return;
            case 7:
                activity.testingModeEnabled = true;
                activity.refreshScreenOnSection();
                activity.refreshScreenOffSection();
                activity.updateTestingVisibility();
                return;
            default:
                return;
        }
    }
}
