/*
 * Handles the result of a share-target picker started by ActivityMediaAction, and can open an
 * app's store page. On a successful result it builds a share intent for the activity's file and
 * aims it at the package and class the picker returned. It then starts that intent and, when the
 * picker's always flag is set, saves the target as the default share app for videos or for
 * screenshots. After the result is handled, the activity is finished whether or not anything was
 * shared.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.ui.ActivityMediaAction;

public final class PhotosInstallHandler implements ActivityResultCallback, CancelListener2 {
    public final ActivityMediaAction activity;

    public PhotosInstallHandler(ActivityMediaAction action) {
        this.activity = action;
    }

    public void openPhotosStore() {
        ActivityMediaAction activityMediaAction = this.activity;
        // Tries the market: scheme first. When no activity can handle it, the web address is
        // opened through AppHelper.openUrl instead.
        try {
            Intent intent = new Intent( "android.intent.action.VIEW",
                    Uri.parse("market://details?id=com.google.android.apps.photos"));
            intent.setFlags( 268435456 | 67108864);
            activityMediaAction.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            AppHelper.openUrl("UnDefined", "",
                    "https://play.google.com/store/apps/details?id=com.google.android.apps.photos",
                    false);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onActivityResult(Object obj) {
        final Intent intent;
        final boolean isAlways;
        ActivityResult activityResult = (ActivityResult) obj;
        // Dereferences the result so that a null result throws before any field is read.
        activityResult.getClass();
        intent = activityResult.getData();
        final ActivityMediaAction activityMediaAction = this.activity;
        Intent createShareIntent;
        String stringExtra;
        String stringExtra2;
        // The conditions short-circuit, so createShareIntent runs only after the result code is
        // -1, the file path is set and data came back. A null share intent also skips sharing.
        if ((activityResult.getResultCode() == -1) &&
                (activityMediaAction.filePath != null) &&
                (intent != null) &&
                ((createShareIntent = AppHelper.createShareIntent(
                        activityMediaAction,
                        activityMediaAction.filePath,
                        activityMediaAction.isVideo)) != null)) {
            stringExtra = intent.getStringExtra("packageName");
            stringExtra2 = intent.getStringExtra("className");
            isAlways = intent.getBooleanExtra("always", false);
            // Without both a package and a class name, the intent cannot be aimed at one app, so
            // nothing is started.
            if (stringExtra != null && stringExtra2 != null) {
                createShareIntent.setClassName(stringExtra, stringExtra2);
                createShareIntent.addFlags(268435456 | 67108864);
                try {
                    activityMediaAction.startActivity(createShareIntent);
                    // The choice is saved only after startActivity returns, so a launch that
                    // throws is never remembered as the default.
                    if (isAlways) {
                        final OptionItem share =
                                new OptionItem(127, null, null, null, null);
                        share.packageName = stringExtra;
                        share.className = stringExtra2;
                        // Videos are saved to the screen-recording settings; anything else is
                        // saved to the screenshot settings.
                        if (activityMediaAction.isVideo) {
                            ScreenSettings.getRecordScreenSettings().saveShareApp(share);
                        } else {
                            FeatureSettings
                                    .getScreenshotInstance()
                                    .saveShareApp(share);
                        }
                    }
                } catch (SecurityException e) {
                    // A SecurityException from the launch shows a warning toast as well as being
                    // logged, while other exceptions are only logged.
                    AppHelper.showToast(activityMediaAction, activityMediaAction.getString(
                            StringResourceIds.lec_msg_warning_not_support_security));
                    Logger3.debug("ActivityMediaAction", "mShareMediaRequestResult " + e.getMessage());
                } catch (Exception e) {
                        Logger3.debug("ActivityMediaAction", "mShareMediaRequestResult " + e.getMessage());
                }
            }
        }
        activityMediaAction.finish();
    }
}
