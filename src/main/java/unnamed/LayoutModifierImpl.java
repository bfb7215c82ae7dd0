/*
 * Layout modifier node whose measurement is supplied as a function. The measure method passes its
 * scope and constraints to measureBlock, with the packed long wrapped in PackedConstraints, and
 * returns the result. The four intrinsic size queries are answered by SizeConverter, which
 * receives this node.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class LayoutModifierImpl extends ModifierNodeBase implements LayoutModifierNode {
    /**
     * Has no initial value, so it must be assigned before measure is called, and it must return a
     * MeasureResult or the cast in measure throws.
     */
    public Function3 measureBlock;

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasurable measurable, Constraints2 constraints, int size) {
        return SizeConverter.minIntrinsicWidth(this, measurable, constraints, size);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasurable measurable, Constraints2 constraints, int size) {
        return SizeConverter.minIntrinsicHeight(this, measurable, constraints, size);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Constraints2 constraints, long packedConstraints) {
        return (MeasureResult)this.measureBlock.invoke(measureScope, constraints, new PackedConstraints(packedConstraints));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasurable measurable, Constraints2 constraints, int size) {
        return SizeConverter.maxIntrinsicWidth(this, measurable, constraints, size);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasurable measurable, Constraints2 constraints, int size) {
        return SizeConverter.maxIntrinsicHeight(this, measurable, constraints, size);
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}
