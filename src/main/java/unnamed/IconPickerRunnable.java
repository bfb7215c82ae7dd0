package unnamed;

import android.view.View;

import com.obvania.buttonmaster.ui.ActivityIconPicker;

/**
 * Work posted on the icon picker. Kind 12: after the banner job was cancelled, the screen is laid
 * out again to take the banner's room.
 */
public final class IconPickerRunnable implements Runnable {
    public final ActivityIconPicker picker;
    public final int kind;

    public IconPickerRunnable(ActivityIconPicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((View) picker.rootBinding.rootLayout).requestLayout();
    }
}
