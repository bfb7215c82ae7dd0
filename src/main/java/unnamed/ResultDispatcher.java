package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.item.ButtonItem;

/**
 * Result of a screen started for its result. Kind 18: the action picker opened from the intro's
 * custom action slide; a picked item becomes the floating button's action and the slide shows it.
 */
public final class ResultDispatcher implements ActivityResultCallback<Object> {
    public final Object target;
    public final int kind;

    public ResultDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind != 18 || !(result instanceof ActivityResult)) {
            return;
        }
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        if (activityResult.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ButtonItem item = data.getParcelableExtra("buttonItem");
        if (item == null) {
            return;
        }
        CustomActionFragment fragment = (CustomActionFragment) target;
        fragment.requestBuilder.setSingleButton(1, 1, item);
        fragment.mFloatingButtonItem = item;
        fragment.updateFloatingButton();
    }
}
