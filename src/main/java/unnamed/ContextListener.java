package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.obvania.buttonmaster.ui.BaseActivity;

/**
 * Runs when an activity's context becomes available, before its onCreate body. Kind 1 injects a
 * BaseActivity's dependencies (its premium state repository).
 */
public final class ContextListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public ContextListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (kind == 1) {
            ((BaseActivity) target).injectDependencies();
        }
    }
}
