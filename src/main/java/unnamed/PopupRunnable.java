/*
 * Runs one of two deferred actions on a DialogHost, picked by the action code given at
 * construction. Code 0 flushes the panel-menu invalidations the host has queued as feature bits.
 * Any other code shows the action-mode popup and fades its view in, or shows the view at once when
 * the layout is not ready.
 */
package unnamed;

import android.view.View;

public final class PopupRunnable implements Runnable {
    public final int action;
    public final DialogHost host;

    public PopupRunnable(DialogHost dialogHost, int action) {
        this.action = action;
        this.host = dialogHost;
    }

    @Override
    public final void run() {
        final DialogHost dialogHost = this.host;
        switch (this.action) {
            case 0:
                // Each set bit triggers its own panel invalidation, and both may run in one pass.
                if ((dialogHost.invalidatePanelMenuFeatures & 1) != 0) {
                    dialogHost.doInvalidatePanelMenu(0);
                }
                if ((dialogHost.invalidatePanelMenuFeatures & 4096) != 0) {
                    dialogHost.doInvalidatePanelMenu(108);
                }
                // Clearing the flag and the bits after the flush means the requests handled here
                // are not replayed.
                dialogHost.invalidatePanelMenuPosted = false;
                dialogHost.invalidatePanelMenuFeatures = 0;
                return;
            default:
                // Gravity 55 is TOP | FILL_HORIZONTAL, so the popup is placed along the top edge.
                dialogHost.actionModePopup.showAtLocation(dialogHost.actionModeView, 55, 0, 0);
                ViewAnimatorWrapper viewAnimatorWrapper = dialogHost.fadeAnim;
                // An earlier fade that is still running is cancelled before a new one starts.
                if (viewAnimatorWrapper != null) {
                    viewAnimatorWrapper.cancelAnimation();
                }
                // The fade runs only when the sub-decor is installed and already laid out;
                // otherwise the view is shown fully opaque right away.
                if (dialogHost.subDecorInstalled) {
                    View view = dialogHost.subDecor;
                    if (view != null && view.isLaidOut()) {
                        // fade the action mode view in once the layout is ready
                        dialogHost.actionModeView.setAlpha(0.0f);
                        ViewAnimatorWrapper animator = ReceiveContentCompat.animate(dialogHost.actionModeView);
                        animator.setAlpha(1.0f);
                        // Stored in fadeAnim so a later run can cancel it.
                        dialogHost.fadeAnim = animator;
                        animator.setAnimationListener(new PopupFadeListener(this, 0));
                        return;
                    }
                }
                dialogHost.actionModeView.setAlpha(1.0f);
                // Visibility 0 is View.VISIBLE.
                dialogHost.actionModeView.setVisibility(0);
                return;
        }
    }
}
