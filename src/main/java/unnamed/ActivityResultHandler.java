package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;

/**
 * Activity result callbacks by kind. Kind 3: the permission checklist's request came back, so
 * its rows are bound again with the new grant states.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    public final Object target;
    public final int kind;

    public ActivityResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 3 && target instanceof ActivityFunctionPermissionRequester) {
            ((ActivityFunctionPermissionRequester) target).bindPermissionRows();
        }
    }
}
