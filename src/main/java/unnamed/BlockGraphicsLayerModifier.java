/*
 * A layout modifier node that holds a block function. It measures its single child with the
 * incoming constraints, reports the child's size unchanged, and hands placement to a
 * PlacementBlock that receives this node. Intrinsic sizes are delegated to the SizeConverter node
 * helpers.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BlockGraphicsLayerModifier extends ModifierNodeBase implements MeasuringModifier {

    /**
     * Public and mutable, so it can be replaced on an existing node; toString prints it.
     */
    public Function1 block;

    public BlockGraphicsLayerModifier(Function1 function1) {
        this.block = function1;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, Constraints2 list, int i) {
        return SizeConverter.nodeMinWidth(this, intrinsicMeasurable, list, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, Constraints2 list, int i) {
        return SizeConverter.nodeMaxWidth(this, intrinsicMeasurable, list, i);
    }

    @Override
    public final MeasureResult measure(Measurer measureScope, Constraints2 list, long j) {
        // The size comes straight from the child, and no alignment lines are reported.
        final Placeable placeable = list.measure(j);
        return measureScope.layout(placeable.width, placeable.height, EmptyPackageList.EMPTY, new PlacementBlock(9, placeable, this));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, Constraints2 list, int i) {
        return SizeConverter.nodeMinHeight(this, intrinsicMeasurable, list, i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, Constraints2 list, int i) {
        return SizeConverter.nodeMaxHeight(this, intrinsicMeasurable, list, i);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ')';
    }
}
