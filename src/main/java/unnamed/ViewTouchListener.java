/*
 * Touch listener whose kind selects one of four behaviours on target: kind 0 clears the focus of a
 * DialogPresenter's input view and hides the keyboard, kind 1 dismisses the message held by a
 * DismissController's FiamViewManager, kind 2 schedules or cancels a popup dismiss task, and any
 * other kind forwards events to a GestureDetector. The return value tells the framework whether
 * the event was consumed.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class ViewTouchListener implements View.OnTouchListener {

    public final int kind;

    public final Object target;

    public ViewTouchListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        boolean b = true;
        switch (this.kind) {
            default: {
                if (!((Checkable) view).isChecked()) {
                    // An unchecked view returns false, so the touch goes on to normal handling.
                    return false;
                }
                return ((GestureDetector) this.target).onTouchEvent(motionEvent);
            }
            case 0: {
                final DialogPresenter dialogPresenter = (DialogPresenter) this.target;
                // Only a touch on some other view while the input has focus is consumed; a touch
                // on the input itself, or one made with no focus, returns false.
                if (view != dialogPresenter.inputView && dialogPresenter.inputView.hasFocus()) {
                    dialogPresenter.inputView.clearFocus();
                    ((InputMethodManager) dialogPresenter.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(dialogPresenter.inputView.getWindowToken(), 0);
                    dialogPresenter.inputView.clearFocus();
                } else {
                    b = false;
                }
                return b;
            }
            case 1: {
                final DismissController dismissController = (DismissController) this.target;
                final FiamViewManager viewManager = dismissController.viewManager;
                // ACTION_OUTSIDE: a touch outside the message dismisses it
                if (motionEvent.getAction() != 4) {
                    b = false;
                } else {
                    final DismissListener dismissListener = viewManager.dismissListener;
                    // The listener is notified with UNKNOWN_DISMISS_TYPE before the view is
                    // dismissed, and both it and currentMessage are cleared afterwards; the event
                    // is consumed.
                    if (dismissListener != null) {
                        ((DismissCallbacks) dismissListener).onDismiss(DismissType.UNKNOWN_DISMISS_TYPE);
                    }
                    final Activity activity = dismissController.activity;
                    FiamLogger.log("Dismissing fiam");
                    viewManager.dismiss(activity);
                    viewManager.currentMessage = null;
                    viewManager.dismissListener = null;
                }
                return b;
            }
            case 2: {
                final PopupController popupController = (PopupController) this.target;
                final PopupDismissTask dismissTask = popupController.dismissTask;
                final Handler handler = popupController.handler;
                final PopupWindow popupWindow = popupController.popupWindow;
                final int action = motionEvent.getAction();
                final int n = (int) motionEvent.getX();
                final int n2 = (int) motionEvent.getY();
                // Coordinates are checked against the popup size with inclusive zero and exclusive
                // width and height, so with width 200, x = 199 counts and x = 200 does not.
                if (action == 0 && popupWindow != null && popupWindow.isShowing() && n >= 0 && n < popupWindow.getWidth() && n2 >= 0 && n2 < popupWindow.getHeight()) {
                    handler.postDelayed(dismissTask, 250L);
                    return false;
                }
                // ACTION_UP removes the pending task, so dismissTask runs only when the press
                // lasts at least 250 ms; a press released after 100 ms cancels it. Every path
                // returns false, so the view still receives the events.
                if (action == 1) {
                    handler.removeCallbacks(dismissTask);
                    return false;
                }
                return false;
            }
        }
    }
}
