package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Physical button detector of the physical buttons screen: while it is shown, the next key the
 * user presses (one the screen gets, such as volume, camera or headset keys) is reported to the
 * callback (GestureFeedbackView.onKeyDetected) and the dialog closes. Back only closes it.
 */
public final class DetectorDialog extends DialogFragment {
    /** Set by the screen before show(). */
    public GestureFeedbackView callback;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(StringResourceIds.lec_title_physical_buttons)
                .setMessage(StringResourceIds.lec_title_physical_buttons_explain)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (callback != null) {
                    callback.onKeyDetected(keyCode);
                }
                dismissAllowingStateLoss();
            }
            return true;
        });
        return dialog;
    }
}
