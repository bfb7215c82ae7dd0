package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** The per-view registry that the quick settings screen reads before setting its insets listener. */
public final class ViewStateRegistry {
    public static final WeakHashMap<View, Object> viewMap = ReceiveContentCompat.viewMap;

    private ViewStateRegistry() {
    }
}
