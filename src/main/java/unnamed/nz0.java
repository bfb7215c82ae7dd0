package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmaster.item.ButtonItem;

/**
 * Buttons of the "not supported" message: kind 0 opens the online help (FAQ), 1 cancels, 2 is the
 * plain OK. The dialog closes, and with closeAfter the menus close too.
 */
public final class nz0 implements Runnable {
    public final AlertDialogBuilder dialog;
    public final boolean closeAfter;
    public final FragmentActivity activity;
    public final int kind;

    public nz0(AlertDialogBuilder dialog, boolean closeAfter, FragmentActivity activity, int kind) {
        this.dialog = dialog;
        this.closeAfter = closeAfter;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            AppHelper.openFaq(null);
        }
        if (closeAfter) {
            ButtonItem.closeAllMenus(activity);
        }
    }
}
