package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.Gson;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceProximitySensor;
import com.obvania.buttonmaster.ui.ActivityAccessibilitySetup;
import com.obvania.buttonmaster.ui.ActivityAirGestureSettings;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityReleaseNote;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Activity result callbacks (and a dialog button) of several screens, by screen and kind:
 * - ActivityMediaBrowser 0: the system's delete consent; when given, the deleted capture leaves
 *   the list. 1: the folder picker; the chosen tree becomes the captures' folder (screenshots or
 *   recordings, as the browser shows; the system screenshot folder in that mode), else the browser closes.
 * - ActivityReleaseNote (no kind): as the dialog's "enable" button it asks for the notification
 *   permission (Android 13+); as that request's callback a grant turns on the update notice.
 * - ActivityAccessibilitySetup 1: back from the permission checklist, the setup page is shown
 *   again with the request marked done; 0 needs no answer.
 * - ActivityAirGestureSettings 2: the action picker's choice for a gesture (2017 screen on, 2018
 *   screen off) is stored as the accessibility button's is (ViewActionHandler 0); 3: back from the
 *   permission checklist, the gesture it was opened for is switched; 4: the app picker's "pause in
 *   apps" list of the screen-on gesture is stored and the pause turned on; 0-1: onConfirm. The edge
 *   panel screen's are not handled yet (see C-notes).
 */
public final class ResultCallback implements ActivityResultCallback<Object> {
    public final Activity activity;
    public final int kind;

    public ResultCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public ResultCallback(Activity activity) {
        this(activity, -1);
    }

    @Override
    public void onActivityResult(Object result) {
        if (activity instanceof ActivityMediaBrowser) {
            onMediaBrowserResult((ActivityMediaBrowser) activity, (ActivityResult) result);
        } else if (activity instanceof ActivityReleaseNote) {
            if (Boolean.TRUE.equals(result)) {
                AppPreferences2.instance.prefs.putBoolean("AppUpdateFinishNotifyEnabled", true);
            }
        } else if (activity instanceof ActivityAirGestureSettings && kind == 2) {
            ActivityResult back = (ActivityResult) result;
            Intent data = back.getData();
            ButtonItem item = back.getResultCode() == Activity.RESULT_OK && data != null ? (ButtonItem) data.getParcelableExtra("buttonItem") : null;
            int type = item != null ? data.getIntExtra("launchFromType", -1) : -1;
            if (type == 2017) {
                new ButtonActionStore(activity).prefs.putString("AirGestureScreenOn", ((Gson) GsonHolder.getInstance().gson).toJson(item));
                ((ActivityAirGestureSettings) activity).refreshScreenOnSection();
            } else if (type == 2018) {
                new ButtonActionStore(activity).setAirGestureScreenOff(item);
                ((ActivityAirGestureSettings) activity).refreshScreenOffSection();
            }
        } else if (activity instanceof ActivityAirGestureSettings && kind == 3) {
            // Back from the permission checklist: "function" 8 toggles the screen-off gesture, 7
            // the screen-on one, as the flip cover screen does for its switches.
            ActivityResult back = (ActivityResult) result;
            Intent data = back.getData();
            int function = back.getResultCode() == Activity.RESULT_OK && data != null ? data.getIntExtra("function", -1) : -1;
            if (function == 8 || function == 7) {
                new SectionClickListener((ActivityAirGestureSettings) activity, function == 8 ? 8 : 1).toggleGesture(false);
            }
        } else if (activity instanceof ActivityAirGestureSettings && kind == 4) {
            // The screen-on gesture's "pause in apps" list, as the flip cover screen stores its own.
            ActivityResult back = (ActivityResult) result;
            Intent data = back.getData();
            if (back.getResultCode() == Activity.RESULT_OK && data != null) {
                ArrayList<String> selected = data.getStringArrayListExtra("selectedList");
                PrefsStore store = GestureFeedbackView.getInstance().store;
                store.putStringSet("AirGestureScreenOnStopInApps", selected == null ? new HashSet<>() : new HashSet<>(selected));
                store.putBoolean("AirGestureScreenOnStopInAppsEnabled", true);
                AccessibilityHelper.startWindowStateChange();
                FormComponents row = ((ActivityAirGestureSettings) activity).binding.screenOnStopInApps;
                ((MySwitchButton) row.toggle).setChecked(true);
                ((View) row.button).setVisibility(View.VISIBLE);
                if (ServiceProximitySensor.isFeatureEnabled()) {
                    ServiceProximitySensor.startFeature(activity);
                }
            }
        } else if (activity instanceof ActivityAccessibilitySetup && kind == 1) {
            ActivityAccessibilitySetup setup = (ActivityAccessibilitySetup) activity;
            setup.permissionRequested = true;
            setup.recreate();
        }
    }

    /** The release note dialog's "enable" button; the air gesture screen's flip cover conflict dialog's "yes" (0 screen on, 1 screen off). */
    public void onConfirm() {
        if (activity instanceof ActivityAirGestureSettings) {
            // Flip cover off, then the gesture on, as FlipCoverCallback turns the air gestures off for the flip cover.
            AppPreferences2.instance.prefs.putBoolean("FlipCoverCloseEnabled", false);
            AppPreferences2.instance.setFlipOpenEnabled(false);
            if (kind == 0) ((ActivityAirGestureSettings) activity).enableScreenOnGesture(); else ((ActivityAirGestureSettings) activity).enableScreenOffGesture();
        } else if (activity instanceof ActivityReleaseNote) {
            if (Build.VERSION.SDK_INT >= 33) {
                ((ActivityReleaseNote) activity).notifyPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            } else {
                AppPreferences2.instance.prefs.putBoolean("AppUpdateFinishNotifyEnabled", true);
            }
        }
    }

    private void onMediaBrowserResult(ActivityMediaBrowser browser, ActivityResult result) {
        boolean ok = result.getResultCode() == Activity.RESULT_OK;
        if (kind == 0) {
            if (ok) {
                browser.scheduleRefresh();
            }
            return;
        }
        Intent data = result.getData();
        Uri tree = data != null ? data.getData() : null;
        if (!ok || tree == null) {
            browser.finish();
            return;
        }
        browser.getContentResolver().takePersistableUriPermission(tree,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PrefsStore store = browser.videoMode ? ScreenSettings.getRecordScreenSettings().settings
                : FeatureSettings.getScreenshotInstance().store;
        if (!browser.videoMode && !FeatureSettings.getScreenshotInstance().isSystemWarning()) {
            // System screenshots: the chosen tree is the system's screenshot folder.
            store.putString("SystemScreenshotTreeUri", tree.toString());
        } else {
            store.putString("FolderType", "TYPE_DIRECTORY_CUSTOM");
            store.putString("CustomPath", tree.toString());
        }
        browser.folderPath = tree.toString();
        browser.isSafFolder = true;
        browser.scheduleRefresh();
    }
}
