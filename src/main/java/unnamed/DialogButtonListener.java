package unnamed;

import android.os.Bundle;

/**
 * A dialog button. Without a target its only job is to close the dialog, which the dialog does
 * itself: kind 11 is the OK of the premium feature prompt, kind 25 a Close button.
 *
 * With the vibration settings dialog (VibrateSettingsDialog) as target: kind 0 is Close (edit
 * mode: the values go back on destroy), kind 1 Cancel, kind 2 Enable, which hands the chosen
 * duration and strength back to the caller under the dialog's result key
 * "DialogFragmentVibrateSettings" (as edit mode does on destroy).
 */
public final class DialogButtonListener implements Runnable {
    public final int kind;
    public final Object target;

    public DialogButtonListener(int kind) {
        this(null, kind);
    }

    public DialogButtonListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2 && target instanceof VibrateSettingsDialog) {
            VibrateSettingsDialog dialog = (VibrateSettingsDialog) target;
            if (!dialog.editMode && dialog.isAdded()) {
                Bundle bundle = new Bundle();
                bundle.putInt("result_duration", dialog.duration);
                bundle.putInt("result_strength", dialog.strength);
                dialog.getParentFragmentManager().setFragmentResult("DialogFragmentVibrateSettings", bundle);
            }
        }
        // Otherwise nothing else to do: the dialog is dismissed on click.
    }
}
