/*
 * Declares the callbacks a view receives during nested scrolling: start, pre-scroll with an int
 * array argument, scroll, fling and stop.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
    boolean onNestedFling(View view, View view2, int i, int i2);

    void onNestedPreScroll(View view, int i, int i2, int[] iArr, int i3);

    void onNestedScroll(View view, int i, int i2, int i3, int i4, int i5);

    void onStartNestedScroll(View view, View view2, int i, int i2);

    void onStopNestedScroll(int i, View view);
}
