/*
 * Marks the whole area of a view, from its origin to the given size, as excluded from system
 * gestures.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;

public final class GestureExclusionApplier extends Lookup {

    @Override
    public final void applyGestureExclusion(GestureHostView view, int width, int height) {
        ArrayList arrayList = new ArrayList();
        // For example, width 1080 and height 200 give the single rectangle (0, 0, 1080, 200).
        Rect rect = new Rect(0, 0, width, height);
        arrayList.add(rect);
        view.setSystemGestureExclusionRects(CollectionHelper.asList((Rect[]) arrayList.toArray(new Rect[0])));
    }

    public GestureExclusionApplier(int i) {
        super(i);
    }
}
