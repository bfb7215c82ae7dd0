package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * The activity's content frame, where its banner slot is placed. kind tells which activity asks:
 * 3 to-do list, 6 wallpaper picker.
 */
public final class RootViewSupplier implements Function0<ViewGroup> {
    public final Activity activity;
    public final int kind;

    public RootViewSupplier(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public ViewGroup invoke() {
        return activity.findViewById(android.R.id.content);
    }
}
