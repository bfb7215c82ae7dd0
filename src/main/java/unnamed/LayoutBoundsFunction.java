/*
 * Turns a four-argument callback into a bounds report. The arguments are unboxed from Number and
 * used in order as left, top, right and bottom of a Rect. That Rect goes to the owner's manager
 * together with the owner's compose view and this function's fixed index.
 */
package unnamed;

import android.graphics.Rect;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;

public final class LayoutBoundsFunction extends LambdaBase implements Function4 {
    public final LayoutOwner owner;
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int intValue3 = ((Number) obj3).intValue();
        int intValue4 = ((Number) obj4).intValue();
        LayoutOwner owner = this.owner;
        AndroidComposeView view = owner.view;
        owner.manager.notifyBounds(view, this.index, new Rect(intValue, intValue2, intValue3, intValue4));
        return Unit.INSTANCE;
    }

    public LayoutBoundsFunction(LayoutOwner owner, int index) {
        // The arity passed to the superclass matches the four parameters of invoke.
        super(4);
        this.owner = owner;
        this.index = index;
    }
}
