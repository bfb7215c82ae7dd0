/*
 * Click listener with two modes set by the constructor used: id 0 dismisses a displayed in-app
 * message for a given activity, and id 1 forwards the click to a toolbar's window callback as the
 * selection of a menu item built from the toolbar's context and title. owner and item hold
 * different types in each mode and are cast back in onClick.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

public final class FiamClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;
    public final Object item;

    public FiamClickListener(FiamViewManager fiamViewManager, Activity activity) {
        id = 0;
        owner = fiamViewManager;
        item = activity;
    }

    /**
     * The menu item is built once here, so a later change to the toolbar's title field does not
     * reach it.
     */
    public FiamClickListener(ToolbarWrapper toolbarWrapper) {
        id = 1;
        owner = toolbarWrapper;
        Context context = toolbarWrapper.toolbar.getContext();
        CharSequence title = toolbarWrapper.title;
        ToolbarMenuItem menuItem = new ToolbarMenuItem();
        menuItem.numericModifiers = 4096;
        menuItem.alphabeticModifiers = 4096;
        menuItem.iconTintList = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.flags = 16;
        menuItem.context = context;
        menuItem.title = title;
        item = menuItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = id;
        Object item = this.item;
        Object owner = this.owner;
        switch (i) {
            case 0:
                FiamViewManager fiamViewManager = (FiamViewManager) owner;
                // The listener is told of the CLICK dismissal before the fields are cleared below;
                // clearing first would leave it null and skip the call.
                DismissListener dismissListener = fiamViewManager.dismissListener;
                if (dismissListener != null) {
                    ((FirebaseInAppMessagingUiDismissListener) dismissListener).onDismiss(DismissType.CLICK);
                }
                Activity activity = (Activity) item;
                FiamLogger.debug("Dismissing fiam");
                fiamViewManager.removeDisplayedFiam(activity);
                fiamViewManager.inAppMessage = null;
                fiamViewManager.dismissListener = null;
                return;
            default:
                ToolbarWrapper toolbarWrapper = (ToolbarWrapper) owner;
                Window.Callback callback = toolbarWrapper.windowCallback;
                // The click is dropped when no callback is set or the menu is not yet prepared.
                if (callback != null && toolbarWrapper.menuPrepared) {
                    callback.onMenuItemSelected(0, (ToolbarMenuItem) item);
                    return;
                }
                return;
        }
    }
}
