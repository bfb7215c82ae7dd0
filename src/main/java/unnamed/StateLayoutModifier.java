/*
 * Layout modifier element that records the constraints of each measure pass in an observable state
 * and exposes them as a flow. measure stores the incoming constraints, then measures and places
 * the child at the child's own size. convert collects a MappedFlow over that same state. The other
 * members are the usual single-element modifier plumbing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateLayoutModifier implements MeasuringElement, Converter {
  public final MutableState2 stateHolder;

  /**
   * Starts from ColorScheme.unspecified so the state holds a value before the first measure.
   */
  public StateLayoutModifier() {
    long j = ColorScheme.unspecified;
    this.stateHolder = BackgroundServiceHelper.wrapNullable(new MathUtils2(j));
  }

  @Override
  public final int minIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, Constraints2 list, int i) {
    return SizeConverter.elementMinWidth(this, intrinsicMeasurable, list, i);
  }

  @Override
  public final int maxIntrinsicWidth(IntrinsicMeasurable intrinsicMeasurable, Constraints2 list, int i) {
    return SizeConverter.elementMaxWidth(this, intrinsicMeasurable, list, i);
  }

  @Override
  public final MeasureResult measure(Measurer measureScope, Constraints2 list, long j) {
    final MathUtils2 mathUtils2 = new MathUtils2(j);
    // Written before the child is measured, so any collector sees the constraints of the current
    // pass.
    this.stateHolder.write(null, mathUtils2);
    final Placeable placeable = list.measure(j);
    return measureScope.layout(placeable.width, placeable.height, EmptyPackageList.EMPTY, new PlacementAction(placeable, 0));
  }

  @Override
  public final int minIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, Constraints2 list, int i) {
    return SizeConverter.elementMinHeight(this, intrinsicMeasurable, list, i);
  }

  @Override
  public final int maxIntrinsicHeight(IntrinsicMeasurable intrinsicMeasurable, Constraints2 list, int i) {
    return SizeConverter.elementMaxHeight(this, intrinsicMeasurable, list, i);
  }

  @Override
  public final Object foldIn(Object obj, Function2 function2) {
    // As a single element, folding applies the function once, to the initial value and this.
    return function2.invoke(obj, this);
  }

  @Override
  public final boolean any(Function1 function1) {
    return ((Boolean) function1.invoke(this)).booleanValue();
  }

  @Override
  public final CoroutineContextLike then(CoroutineContextLike other) {
    return ViewUtils.combineModifiers(this, other);
  }

  @Override
  public final Object convert(ContinuationHolder continuation) {
    return FlowBuilder.collect(new MappedFlow(this.stateHolder, 1), continuation);
  }
}
