package unnamed;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

/**
 * ViewCompat calls under the names the code uses: animating a view, handing content to a view's
 * receiver, setting its window-insets listener. The maps are the per-view registries the screens
 * read when they set a listener (views are held weakly).
 */
public final class ReceiveContentCompat {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
    public static final WeakHashMap<View, Object> views = viewMap;
    public static final WeakHashMap<View, Object> tagMap = viewMap;
    public static final WeakHashMap<View, Object> tags = viewMap;
    public static final WeakHashMap<View, Object> animatorMap = viewMap;

    private ReceiveContentCompat() {
    }

    public static ViewPropertyAnimatorCompat animate(View view) {
        return ViewCompat.animate(view);
    }

    /** The content the view's receivers did not take, or null when all was taken. */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
