package unnamed;

import java.util.WeakHashMap;

/** Per-view data kept only while the view lives (weak keys); viewMap and views are one map. */
public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static final WeakHashMap views = viewMap;

    private ViewRegistry() {
    }
}
