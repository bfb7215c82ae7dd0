package unnamed;

import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.obvania.buttonmaster.ui.BaseActivity;

import kotlin.jvm.functions.Function0;

/**
 * A plain gesture listener (the lock screen's double-tap detector adds its own callbacks), and a
 * callback of a screen's ad slot. Kind 0: the slot got no ad, so the banner container is emptied
 * and collapsed. Kind 1: gives the activity itself.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener implements Function0<Object> {
    public final Object target;
    public final int kind;

    public GestureListener() {
        this(null, -1);
    }

    public GestureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            ViewGroup container = ((BaseActivity) target).getBannerContainer();
            if (container != null) {
                container.removeAllViews();
                container.setMinimumHeight(0);
                container.setVisibility(View.GONE);
            }
            return kotlin.Unit.INSTANCE;
        }
        return target;
    }
}
