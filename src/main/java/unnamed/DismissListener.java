package unnamed;

import android.net.Uri;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.ui.ActivityIconPicker;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks of the icon picker (ActivityIconPicker), by kind: 0 the GIF battery warning dialog was
 * dismissed; 1 the clock picker returned (style in extra "theme"); 2 the gallery returned an image
 * uri; 3 the crop screen returned (OK: IconPickerSetup 1 makes the shaped icon); 4 the
 * permission request returned (all granted: run the pending action). T is the launcher's result type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DismissListener<T> implements ActivityResultCallback<T> {
    public final ActivityIconPicker picker;
    public final int kind;

    public DismissListener(ActivityIconPicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    /** Kind 0: the warning dialog is gone. */
    public void onDismiss() {
        picker.setBatteryWarningDialog(null);
    }

    @Override
    public void onActivityResult(T result) {
        switch (kind) {
            case 1: {
                ActivityResult r = (ActivityResult) (Object) result;
                if (r.getResultCode() == -1 && r.getData() != null) {
                    // The clock icon carries its style in argLong (the picker's icon 13 case).
                    ButtonIcon icon = new ButtonIcon(13);
                    icon.argLong = r.getData().getIntExtra("theme", 0);
                    picker.returnResult(icon);
                }
                return;
            }
            case 2:
                if (result != null) {
                    picker.handlePickedImage((Uri) (Object) result);
                }
                return;
            case 3: {
                // The crop screen's result: the cropped image is copied into an icon of the chosen shape.
                ActivityResult r = (ActivityResult) (Object) result;
                if (r.getResultCode() == -1) {
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(picker), null, null, new IconPickerSetup(picker, 1), 3);
                }
                return;
            }
            case 4: {
                Map<String, Boolean> grants = (Map<String, Boolean>) (Object) result;
                Function0 action = picker.getPendingPermissionAction();
                picker.setPendingPermissionAction(null);
                if (action != null && !grants.containsValue(Boolean.FALSE)) {
                    action.invoke();
                }
                return;
            }
            default:
                onDismiss();
        }
    }
}
