/*
 * A layout modifier whose measure can loosen the constraints so the child may be wider than the
 * space offered, then reports a width clamped back to the incoming max width. It hands the
 * placeable, that width and this modifier to a PlacementBlock, so the scroll position, cursor
 * offset, transformed text and layout provider are all reachable at placement. The four
 * intrinsic-size methods forward to SizeConverter, and equals, hashCode and toString cover all
 * four fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HorizontalScrollModifier
implements LayoutModifier {
    public final ScrollerPosition scrollerPosition;
    public final int cursorOffset;
    public final TransformedText transformedText;
    public final Function0 textLayoutResultProvider;

    public HorizontalScrollModifier(ScrollerPosition scrollerPosition, int cursorOffset, TransformedText transformedText, Function0 textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    /**
     * a, b, e and f each forward to one of SizeConverter's max or min intrinsic width and height
     * helpers, passing this modifier along.
     */
    @Override
    public int a(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size) {
        return SizeConverter.maxIntrinsicWidth(this, intrinsicMeasureScope, measurable, size);
    }

    @Override
    public int b(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size) {
        return SizeConverter.minIntrinsicWidth(this, intrinsicMeasureScope, measurable, size);
    }

    /**
     * There is a single element, so operation is applied once, with this.
     */
    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    /**
     * g returns the predicate's answer for this one modifier.
     */
    @Override
    public boolean g(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }

    /**
     * Combining with the following element is left to ViewUtils.combineModifiers.
     */
    @Override
    public CoroutineContextLike then(CoroutineContextLike coroutineContextLike) {
        return ViewUtils.combineModifiers(this, coroutineContextLike);
    }

    @Override
    public int e(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size) {
        return SizeConverter.maxIntrinsicHeight(this, intrinsicMeasureScope, measurable, size);
    }

    @Override
    public int f(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int size) {
        return SizeConverter.minIntrinsicHeight(this, intrinsicMeasureScope, measurable, size);
    }

    @Override
    public MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // original keeps the incoming constraints because constraints may be replaced below, and
        // the width clamp has to use the caller's max width, not the loosened one.
        long original = constraints;
        // the child may take unbounded width once its intrinsic width reaches the max width
        if (measurable.K(MathUtils2.maxHeight(constraints)) >= MathUtils2.maxWidth(constraints)) {
            constraints = MathUtils2.copy(original, 0, Integer.MAX_VALUE, 0, 0, 13);
        }
        Placeable placeable = measurable.measure(constraints);
        // Example: a child measured 500 wide under a max width of 300 reports 300 to the parent,
        // while the full placeable still goes to the PlacementBlock.
        int width = Math.min(placeable.width, MathUtils2.maxWidth(original));
        int height = placeable.height;
        PlacementBlock placementBlock = new PlacementBlock(measureScope, this, placeable, width, 2);
        // No alignment lines are reported.
        return measureScope.layout(width, height, MapConstants.EMPTY_MAP, placementBlock);
    }

    public String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')';
    }

    public int hashCode() {
        // Uses the same four fields as equals, chained by multiplying by 31.
        return ((this.scrollerPosition.hashCode() * 31 + this.cursorOffset) * 31 + this.transformedText.hashCode()) * 31 + this.textLayoutResultProvider.hashCode();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HorizontalScrollModifier)) {
            return false;
        }
        object = (HorizontalScrollModifier)object;
        // scrollerPosition is compared by reference, so two modifiers holding separate but equal
        // positions are unequal. The other fields are compared by value.
        if (this.scrollerPosition != ((HorizontalScrollModifier)object).scrollerPosition) {
            return false;
        }
        if (this.cursorOffset != ((HorizontalScrollModifier)object).cursorOffset) {
            return false;
        }
        if (!this.transformedText.equals(((HorizontalScrollModifier)object).transformedText)) {
            return false;
        }
        return ObjectsUtil.areEqual(this.textLayoutResultProvider, ((HorizontalScrollModifier)object).textLayoutResultProvider);
    }
}
