/*
 * Extends NestedScrollCallbacks with one nested-scroll dispatch that also takes a consumed array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollDispatcher
extends NestedScrollCallbacks {
    public void dispatchNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
