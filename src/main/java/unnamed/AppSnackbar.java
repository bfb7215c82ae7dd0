/*
 * Builds a snackbar attached to a suitable ancestor of a given view, then fits its display time
 * into a shared queue. make climbs from the view to choose a container, inflates the content
 * layout that matches the theme, and sets the message and duration. updateDuration turns that
 * duration into an accessibility-adjusted timeout. Holding the ServiceTaskHolder lock, it then
 * either restarts the current record's timeout or stores the record as next and moves the queue
 * on.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class AppSnackbar extends BaseTransientBar {
    public static final int[] STYLE_ATTRS = {
            AttrIds.snackbarButtonStyle,
            AttrIds.snackbarTextViewStyle
    };

    /**
     * Taken from the parent's context, not the passed one; it is read only by updateDuration on
     * API 29 and above.
     */
    public final AccessibilityManager accessibilityManager;

    public AppSnackbar(
            Context context,
            ViewGroup parent,
            SnackbarContentLayout content,
            SnackbarContentLayout callback) {
        super(context, parent, content, callback);
        accessibilityManager =
                (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * A null context falls back to the chosen root's context. When no CoordinatorLayout or
     * FrameLayout is found, starting with the view itself, the error goes to
     * CoroutineErrors.reportIllegalArgument, and null is returned if that call comes back.
     */
    public static AppSnackbar make(Context context, View view, String message, int duration) {
        ViewGroup root = null;
        ViewGroup foundRoot = null;

        // A CoordinatorLayout, or a FrameLayout with the content id, ends the climb at once. Any
        // other FrameLayout is remembered and the climb goes on, so without either stop the
        // highest FrameLayout reached is used. Example: a button inside frame A, inside the
        // content frame, gives the content frame.
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                foundRoot = (ViewGroup) view;
                root = foundRoot;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    foundRoot = (ViewGroup) view;
                    break;
                }
                foundRoot = (ViewGroup) view;
            }

            // Find the next parent view
            View parentView = null;
            if (view != null) {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof View) {
                    parentView = (View) viewParent;
                }
            }
            view = parentView;
        }
        root = foundRoot;

        if (root != null) {
            Context wrapperContext = context != null ? context : root.getContext();

            LayoutInflater inflater = LayoutInflater.from(wrapperContext);

            // The newer layout is used only when both style attributes resolve. If either is
            // missing, getResourceId yields its -1 default and the older layout is inflated.
            TypedArray a = wrapperContext.obtainStyledAttributes(STYLE_ATTRS);
            int snackbarButtonStyleResId = a.getResourceId(0, -1);
            int snackbarTextViewStyleResId = a.getResourceId(1, -1);
            a.recycle();
            final SnackbarContentLayout content =
                    (SnackbarContentLayout)
                            inflater.inflate(
                                    snackbarButtonStyleResId != -1 && snackbarTextViewStyleResId != -1
                                            ? LayoutIds.mtrl_layout_snackbar_include
                                            : LayoutIds.design_layout_snackbar_include,
                                    root,
                                    false);
            // The same inflated layout is passed as both content and callback; the message then
            // goes to the first child of the snackbar's view.
            AppSnackbar snackbar = new AppSnackbar(wrapperContext, root, content, content);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
            snackbar.duration = duration;
            return snackbar;
        } else {
            CoroutineErrors.reportIllegalArgument("No suitable parent found from the given view. Please provide a valid view.");

            return null;
        }


    }


    public final void updateDuration() {
        ServiceTaskHolder holder = ServiceTaskHolder.getInstance();
        // A duration of -2 is kept as is. Any other value becomes the system's recommended timeout
        // for content with icons and text on API 29 and above, and is used unchanged on older
        // versions.
        int durationToUse = duration == -2
                ? -2
                : (Build.VERSION.SDK_INT >= 29
                ? accessibilityManager.getRecommendedTimeoutMillis(
                duration,
                AccessibilityManager.FLAG_CONTENT_ICONS
                        | AccessibilityManager.FLAG_CONTENT_TEXT) : duration);

        ManagerCallback callback = managerCallback;
        synchronized (holder.lock) {
            if (holder.isCurrent(callback)) {
                ((WeakCallbackHolder2) holder.current).duration = durationToUse;

                // Already the current record: restart its timeout with the new duration.
                ((Handler) holder.handler).removeCallbacksAndMessages(holder.current);
                holder.scheduleTimeout((WeakCallbackHolder2) holder.current);
                return;
            } else {
                // A pending next record for the same callback only gets its duration updated;
                // otherwise a new record replaces whatever was next.
                if (holder.next != null && (holder.next != null
                        && ((WeakCallbackHolder2) holder.next).callback.get() == callback)) {
                    ((WeakCallbackHolder2) holder.next).duration = durationToUse;
                } else {
                    holder.next = new WeakCallbackHolder2(durationToUse, callback);
                }
                // If a current record exists and cancelRecord accepts it with reason 4, the method
                // returns and the new record stays as next; otherwise current is cleared and
                // showNext runs at once.
                if (holder.current != null && holder.cancelRecord((WeakCallbackHolder2) holder.current, 4)) {
                    return;
                }
                holder.current = null;
                holder.showNext();
            }
        }
    }
}
