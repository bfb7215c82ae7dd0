package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.screenrecorder.ActivityRecordScreen;

/**
 * Results for the recorder screen. Kind 0, the screen-capture consent: a granted consent is kept
 * for the rest of the process and recording starts; a refused one ends the attempt. Kind 1, the
 * overlay permission screen: the checks run again when it returns with success, else the screen
 * closes.
 */
public final class RecordScreenResultCallback implements ActivityResultCallback<Object> {
    public final ActivityRecordScreen activity;
    public final int kind;

    public RecordScreenResultCallback(ActivityRecordScreen activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        if (kind == 0) {
            Intent data = result.getData();
            if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                ActivityRecordScreen.notifyRecordFinished(activity);
                activity.finish();
                return;
            }
            ActivityRecordScreen.projectionIntent = data;
            activity.requestProjection();
            return;
        }
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.checkPermissionsAndStart();
        } else {
            activity.finish();
        }
    }
}
