/*
 * Dialog click handler that picks its action from a mode fixed at construction, and casts the
 * stored target to the type that mode expects.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public ConfirmDialogClickListener(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        Object data = this.target;
        // Mode 0 applies the presenter's current selection. Mode 1 forwards the target, dialog and
        // which to a static call. Any other mode casts the target to Uri. A target that doesn't
        // match its mode throws ClassCastException.
        switch (mode) {
            case 0:
                DialogPresenter presenter = (DialogPresenter) data;
                presenter.applySelection(presenter.selection);
                return;
            case 1:
                com.applovin.impl.t3.e((com.applovin.impl.t3) data, dialog, which);
                return;
            default:
                com.applovin.impl.v0.d((Uri) data, dialog, which);
        }
    }
}
