package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmaster.ui.ActivityAppPicker;

/**
 * Work posted on the app picker. Kind 0: after the banner job was cancelled, the screen is laid
 * out again to take the banner's room. Kind 1: a new app list was committed to the adapter, so
 * the list shows from its top.
 */
public final class ListenerAdapter implements Runnable {
    public final ActivityAppPicker picker;
    public final int kind;

    public ListenerAdapter(ActivityAppPicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppPickerBinding binding = picker.binding;
        if (binding == null) {
            return;
        }
        if (kind == 0) {
            ((View) binding.rootView).requestLayout();
        } else {
            ((RecyclerView) binding.sortIndices).scrollToPosition(0);
        }
    }
}
