package unnamed;

import android.content.Intent;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

/**
 * The folder permission dialog of the media browser: confirming opens the system folder picker
 * (its result arrives at the browser's permissionLauncher), cancelling closes the browser.
 */
public final class DialogClickListener {
    public final ActivityMediaBrowser activity;
    public final AlertDialogBuilder dialog;

    public DialogClickListener(ActivityMediaBrowser activity, AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** A plain OK (e.g. SwitchRunnable2's lock-screen warning, kind 1): the dialog closes itself. */
    public DialogClickListener(int kind) {
        this.activity = null;
        this.dialog = null;
    }

    public void onConfirm() {
        if (activity == null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        pick.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        activity.permissionLauncher.launch(pick);
    }

    public void onCancel() {
        if (activity == null) {
            return;
        }
        activity.finish();
    }
}
