package unnamed;

import android.view.ViewTreeObserver;

import com.obvania.buttonmaster.ui.ActivityMediaBrowser;

/**
 * Kind 1: the media browser's preview got its size. This runs once: the listener removes itself
 * and a list loaded before the layout is shown again with the final sizes.
 */
public final class DialogFactory2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityMediaBrowser activity;
    public final int kind;

    public DialogFactory2(ActivityMediaBrowser activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.previewView == null) {
            return;
        }
        activity.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (activity.items != null && !activity.items.isEmpty() && !activity.isFinishing()) {
            activity.reloadItems(false);
        }
    }
}
