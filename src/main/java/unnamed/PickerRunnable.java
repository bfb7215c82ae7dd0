package unnamed;

import com.obvania.buttonmaster.ui.ActivityPickerAction;

/**
 * Work posted on the action picker. Kind 2: after the banner job was cancelled, the content is
 * laid out again to take the banner's room.
 */
public final class PickerRunnable implements Runnable {
    public final ActivityPickerAction picker;
    public final int kind;

    public PickerRunnable(ActivityPickerAction picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void run() {
        picker.rootBinding.contentGroup.requestLayout();
    }
}
