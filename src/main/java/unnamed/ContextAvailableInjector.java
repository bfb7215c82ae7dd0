package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.obvania.buttonmaster.ui.BaseActivity;

/**
 * Injects an activity's dependencies as soon as it has a context, before onCreate. kind tells
 * which activity registered it: 2 premium, 3 to-do list, 4 uninstall, 5 wallpaper picker.
 */
public final class ContextAvailableInjector implements OnContextAvailableListener {
    public final BaseActivity activity;
    public final int kind;

    public ContextAvailableInjector(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectDependencies();
    }
}
