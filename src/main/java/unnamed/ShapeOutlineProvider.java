/*
 * Outline provider whose shape code decides how each view's outline is produced.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final int shape;

    public ShapeOutlineProvider(int i) {
        super();
        this.shape = i;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.shape) {
            case 0:
                // Cases 0 and 1 behave the same: a rectangle over the view's full bounds with
                // alpha 0, so the outline casts no visible shadow.
                outline.setRect(0, 0, view.getWidth(), view.getHeight());
                outline.setAlpha(0.0F);
                return;
            case 1:
                outline.setRect(0, 0, view.getWidth(), view.getHeight());
                outline.setAlpha(0.0F);
                return;
            case 2:
                // Copies the outline cached on the view when there is one; otherwise the outline
                // passed in is left unchanged.
                if (view instanceof OutlineCachingView) {
                    Outline cachedOutline = ((OutlineCachingView) view).cachedOutline;
                    if (cachedOutline != null) {
                        outline.set(cachedOutline);
                    }
                }
                return;
            default:
                {
                    view.getClass();
                    // Any other code assumes a ShapedView; another view type fails with
                    // ClassCastException, and a null computed outline throws NullPointerException
                    // at the getClass call.
                    Outline computed = ((ShapedView) view).shapeHolder.createOutline();
                    computed.getClass();
                    outline.set(computed);
                    return;
                }
        }
    }
}
