/*
 * Handles the two activity results that ActivityScreenshot waits for, chosen by requestType. Type
 * 0 stores the returned Intent in the static projectionData. Other types take a picked folder URI,
 * keep persistent read/write access to it and save it as the custom screenshot path. Both kinds
 * then pass the activity's pendingRequest to handleResult and finish. A cancel, missing data or a
 * missing grant reports a failed capture instead.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.screenshot.ActivityScreenshot;

public final class ScreenshotResultCallback implements ActivityResultCallback {
    public final int requestType;
    public final ActivityScreenshot activity;

    public ScreenshotResultCallback(ActivityScreenshot activity, int i) {
        this.requestType = i;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Any value other than 0 is handled as the folder result.
        int i = this.requestType;
        ActivityScreenshot activity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                Intent savedData = ActivityScreenshot.projectionData;
                Intent intent = activityResult.getData();
                // -1 is RESULT_OK; any other code, or no data, counts as a failed capture.
                if (activityResult.getResultCode() != -1 || intent == null) {
                    ActivityScreenshot.notifyCaptureResult(activity, false);
                    activity.finish();
                    return;
                }
                // The Intent is stored statically, so it outlives this activity, which finishes
                // next.
                ActivityScreenshot.projectionData = intent;
                ActivityScreenshot.handleResult(activity, activity.pendingRequest);
                activity.finish();
                return;
            default:
                Intent savedData2 = ActivityScreenshot.projectionData;
                Intent intent2 = activityResult.getData();
                if (activityResult.getResultCode() != -1 || intent2 == null) {
                    ActivityScreenshot.notifyCaptureResult(activity, false);
                    activity.finish();
                    return;
                }
                Uri data = intent2.getData();
                if (data != null) {
                    // read and write URI grant flags
                    int flags = intent2.getFlags() & 3;
                    try {
                        // Both grants must be present; a read-only grant (1) is treated as
                        // failure.
                        if (flags != 3) {
                            Logger3.log("ActivityScreenshot", "Folder picker did not grant read/write access");
                            ActivityScreenshot.notifyCaptureResult(activity, false);
                            activity.finish();
                            return;
                        }
                        // Keeps access across restarts. A SecurityException is reported as a
                        // failed capture.
                        activity.getContentResolver().takePersistableUriPermission(data, flags);
                    } catch (SecurityException e) {
                        Logger3.log("ActivityScreenshot", "takePersistableUriPermission fail " + e.getMessage());
                        ActivityScreenshot.notifyCaptureResult(activity, false);
                        activity.finish();
                        return;
                    }
                    // The settings store records a custom folder type along with the URI string.
                    FeatureSettings.getScreenshotInstance().store.putString("FolderType", "TYPE_DIRECTORY_CUSTOM");
                    FeatureSettings.getScreenshotInstance().store.putString("CustomPath", data.toString());
                    ActivityScreenshot.handleResult(activity, activity.pendingRequest);
                    activity.finish();
                    return;
                }
                // An OK result with no URI returns without reporting or finishing.
                return;
        }
    }
}
