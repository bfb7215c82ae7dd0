/*
 * Places three children in a row of the given height. The start child sits at the left edge and
 * the end child sits flush against the right edge of the maximum width. The center child's x
 * offset depends on the alignment. Each child is centered vertically by halving the leftover
 * height.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChildLayoutPlacement extends LambdaBase implements Function1 {
    public final Placeable startPlaceable;
    public final int height;
    public final Placeable centerPlaceable;
    public final Orientation alignment;
    public final long constraints;
    public final Placeable endPlaceable;
    public final Measurer measurer;

    public ChildLayoutPlacement(Placeable startPlaceable, int height, Placeable centerPlaceable, Orientation ltrAlignmentRule, long constraints, Placeable endPlaceable, Measurer measurer, int flags) {
        super(1);
        this.startPlaceable = startPlaceable;
        this.height = height;
        this.centerPlaceable = centerPlaceable;
        this.alignment = ltrAlignmentRule;
        this.constraints = constraints;
        this.endPlaceable = endPlaceable;
        this.measurer = measurer;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope layout = (PlacementScope) obj;
        // Integer division truncates, so with height 56 and a child 25 tall the y is 15; a child
        // taller than the row gets a negative y.
        PlacementScope.place(layout, this.startPlaceable, 0, (this.height - this.startPlaceable.height) / 2);
        int iH = 0;
        if (alignment.equals(AlignmentConstants.CENTER)) {
            // Centers in the full width, then clamps. With max width 400, a center child 100 wide
            // and a start child 200 wide, the centered x of 150 is below 200, so the center child
            // moves to x 200. Only when that left clamp does not apply is the child checked for
            // overlap with the end child; if it overlaps, it is moved so its right edge meets the
            // end child's left edge.
            iH = (MathUtils2.getMaxWidth(this.constraints) - this.centerPlaceable.width) / 2;
            if (iH < this.startPlaceable.width) {
                iH = this.startPlaceable.width;
            } else if (this.centerPlaceable.width + iH > (MathUtils2.getMaxWidth(this.constraints) - this.endPlaceable.width)) {
                iH = (MathUtils2.getMaxWidth(this.constraints) - this.endPlaceable.width) - this.centerPlaceable.width;
            }
        } else if (alignment.equals(AlignmentConstants.END)) {
            // Packs the center child directly to the left of the end child.
            iH = (MathUtils2.getMaxWidth(this.constraints) - this.centerPlaceable.width) - this.endPlaceable.width;
        } else {
            Placeable child = this.startPlaceable;
            // Default case: the center child starts at the larger of the start child's width and
            // the padding converted to pixels.
            iH = Math.max(this.measurer.roundToPx(AppBarKt.ExtraPadding), child.width);
        }
        PlacementScope.place(layout, this.centerPlaceable, iH, (this.height - this.centerPlaceable.height) / 2);
        PlacementScope.place(layout, this.endPlaceable, MathUtils2.getMaxWidth(this.constraints) - this.endPlaceable.width, (this.height - this.endPlaceable.height) / 2);
        return Unit.INSTANCE;
    }
}
