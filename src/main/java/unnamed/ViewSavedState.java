/*
 * Plain data holder with no logic: ids, a position, a style resource, the views and helpers it
 * refers to, attached, visible, open, expanded and refresh flags, and a saved Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewSavedState {
    public int id;
    public int resourceId;
    public int position;
    public int styleRes;
    public DialogContentLayout contentLayout;
    public View view;
    public View contentView;
    public GestureHelper gestureHelper;
    public ScrollHelper scrollHelper;
    public HostContext hostContext;
    public boolean isAttached;
    public boolean isVisible;
    public boolean isOpen;
    public boolean isExpanded;
    public boolean needsRefresh;
    public Bundle savedState;
}
