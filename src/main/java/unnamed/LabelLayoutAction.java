/*
 * Places up to three labels in a placement scope. An optional start label goes at x 0, a required
 * center label at a given x, and an optional end label directly right of the center one. The two
 * side labels get their second place argument from ConcatHelper.alignOffset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LabelLayoutAction extends LambdaBase implements Function1 {

    public final int width;
    public final Placeable startLabel, centerLabel, endLabel;
    public final int startOffset, centerPosition, endOffset;

    public LabelLayoutAction(Placeable placeable, int i, int i2, Placeable placeable2, int i3, Placeable placeable3, int i4) {
        super(1);
        this.startLabel = placeable;
        this.startOffset = i;
        this.width = i2;
        this.centerLabel = placeable2;
        this.centerPosition = i3;
        this.endLabel = placeable3;
        this.endOffset = i4;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope placementScope = (PlacementScope) obj;
        Placeable placeable = this.startLabel;
        int i = this.width;
        if (placeable != null) {
            // The value passed to alignOffset is width minus the label's own offset; a width of 40
            // and a startOffset of 16 pass 24.
            int i2 = i - this.startOffset;
            PlacementScope.place(placementScope, placeable, 0, ConcatHelper.alignOffset(i2, 2.0f, 1.0f));
        }
        Placeable placeable2 = this.centerLabel;
        int i3 = this.centerPosition;
        // The center label is placed and its width read without a null check, so it must be
        // non-null.
        PlacementScope.place(placementScope, placeable2, i3, 0);
        Placeable placeable3 = this.endLabel;
        if (placeable3 != null) {
            // The end label starts where the center label ends: center at 10 with width 30 puts it
            // at x 40.
            int i4 = i3 + placeable2.width;
            int i5 = i - this.endOffset;
            PlacementScope.place(placementScope, placeable3, i4, ConcatHelper.alignOffset(i5, 2.0f, 1.0f));
        }
        return Unit.INSTANCE;
    }
}
