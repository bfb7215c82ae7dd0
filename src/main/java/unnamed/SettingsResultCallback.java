/*
 * Handles what the screenshot settings' folder picker returns. It checks the result code and the
 * returned tree URI and insists on both read and write grants. It then makes the grant persistable
 * and records the choice in the screenshot FeatureSettings store. Last, it copies the choice into
 * the activity's fields and redraws the save-folder row if the list is on screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.ui.ActivityScreenshotSettings;

/**
 * Kind 3: the folder picker of the screenshot settings returned. A folder granted for reading and
 * writing becomes the save folder (kept across restarts); anything else changes nothing.
 */
public final class SettingsResultCallback implements ActivityResultCallback<Object> {
    public final ActivityScreenshotSettings activity;
    public final int kind;

    public SettingsResultCallback(ActivityScreenshotSettings activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        Intent data = result.getData();
        // A cancelled picker, or a result with no intent or no URI, ends here and nothing is
        // stored.
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri tree = data.getData();
        // Keeps only the two grant bits from the returned flags. For example, a read-only grant
        // leaves just FLAG_GRANT_READ_URI_PERMISSION, which fails the equality below and is
        // rejected.
        int flags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (flags != (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)) {
            Logger3.log("ActivityScreenshotSettings", "Folder picker did not grant read/write access");
            return;
        }
        try {
            // The grant is made persistable before anything is saved, so CustomPath is written
            // only after its permission was taken. On SecurityException the previous folder stays.
            activity.getContentResolver().takePersistableUriPermission(tree, flags);
        } catch (SecurityException e) {
            Logger3.log("ActivityScreenshotSettings", "takePersistableUriPermission fail " + e.getMessage());
            return;
        }
        // FolderType and CustomPath go to the settings store; the activity fields set below only
        // drive what the screen shows.
        FeatureSettings.getScreenshotInstance().store.putString("FolderType", "TYPE_DIRECTORY_CUSTOM");
        FeatureSettings.getScreenshotInstance().store.putString("CustomPath", tree.toString());
        activity.saveFolderType = activity.folderType = "TYPE_DIRECTORY_CUSTOM";
        activity.saveFolderPath = AppHelper.getPathFromTreeUri(activity, tree);
        // The row is found by its SAVE_FOLDER tag. With no list or no such row, only the fields
        // change.
        View row = activity.listView != null ? activity.listView.findViewWithTag("SAVE_FOLDER") : null;
        if (row != null) {
            activity.bindFolderSummary(row);
        }
    }
}
