/*
 * Deferred placement step. When invoked with a PlacementScope, it places content through
 * BoxPlacement.placeInBox inside a width by height box and returns Unit. It uses the alignment
 * from layoutInfo and the layout direction read from density at that moment.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApplyLayoutBlock extends LambdaBase implements Function1 {
    public final Placeable content;
    public final Constraints2 modifier;
    public final Measurer density;
    public final int width;
    public final int height;
    public final LayoutInfo layoutInfo;

    public ApplyLayoutBlock(Placeable content, Constraints2 modifier, Measurer density, int width, int height, LayoutInfo layoutInfo) {
        super(1);
        this.content = content;
        this.modifier = modifier;
        this.density = density;
        this.width = width;
        this.height = height;
        this.layoutInfo = layoutInfo;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a PlacementScope; anything else throws ClassCastException here.
        PlacementScope ko = (PlacementScope) object;
        LayoutDirection layoutDirection = this.density.getLayoutDirection();
        BoxAlignment alignment = this.layoutInfo.alignment;
        BoxPlacement.placeInBox(ko, this.content, this.modifier, layoutDirection, this.width, this.height, alignment);

        return Unit.INSTANCE;
    }
}
