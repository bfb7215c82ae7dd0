/*
 * Dialog fragment whose dialog is a SheetDialog unless a subclass overrides onCreateDialog. Before
 * either dismiss path calls the base dismiss, it makes sure the sheet dialog's behavior is set up
 * and reads its hideable flag.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class SafeDismissDialogFragment extends AppDialogFragment {
    @Override
    public final void dismiss() {
        Dialog dialog = getDialog();
        // The instanceof check also skips this block when there is no dialog, because instanceof
        // is false for null.
        if (dialog instanceof SheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            // When behavior is still unset, ensureContainer is called first, because the next line
            // reads behavior.hideable with no further null check.
            if (sheetDialog.behavior == null) {
                sheetDialog.ensureContainer();
            }
            boolean hideable = sheetDialog.behavior.hideable;
        }
        super.dismiss();
    }

    @Override
    public final void dismissAllowingStateLoss() {
        Dialog dialog = getDialog();
        // Same preparation as dismiss, followed by the base call that tolerates state loss.
        if (dialog instanceof SheetDialog) {
            SheetDialog sheetDialog = (SheetDialog) dialog;
            if (sheetDialog.behavior == null) {
                sheetDialog.ensureContainer();
            }
            boolean hideable = sheetDialog.behavior.hideable;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new SheetDialog(getContext(), getTheme());
    }
}
