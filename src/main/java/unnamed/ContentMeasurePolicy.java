/*
 * Layout measure policy: each of the four intrinsic-size queries goes to a ViewUtils helper along
 * with this policy, and measure builds a layout sized from the incoming constraints, with
 * placement left to a PlaceBlock.
 */
package unnamed;

import androidx.compose.ui.node.NodeCoordinator;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ContentMeasurePolicy implements LayoutMeasurePolicy {
   public final Function0 measureFunction;

   public ContentMeasurePolicy(Function0 measureFunction) {
      this.measureFunction = measureFunction;
   }

   @Override
   public final int minIntrinsicWidth(NodeCoordinator coordinator, List measurables, int size) {
      return ViewUtils.minIntrinsicWidth(this, coordinator, measurables, size);
   }

   @Override
   public final int minIntrinsicHeight(NodeCoordinator coordinator, List measurables, int size) {
      return ViewUtils.minIntrinsicHeight(this, coordinator, measurables, size);
   }

   @Override
   public final int maxIntrinsicHeight(NodeCoordinator coordinator, List measurables, int size) {
      return ViewUtils.maxIntrinsicHeight(this, coordinator, measurables, size);
   }

   @Override
   public final int maxIntrinsicWidth(NodeCoordinator coordinator, List measurables, int size) {
      return ViewUtils.maxIntrinsicWidth(this, coordinator, measurables, size);
   }

   @Override
   public final sl5 measure(Measurer scope, List measurables, long constraints) {
      // The size is read from the packed constraints alone; the measurables and this policy reach
      // layout only through the PlaceBlock, and the child list passed to layout is empty.
      int width = MathUtils2.constraintWidth(constraints);
      int height = MathUtils2.constraintHeight(constraints);
      PlaceBlock placeBlock = new PlaceBlock(28, measurables, this);
      return scope.layout(width, height, EmptyPackageList.INSTANCE, placeBlock);
   }
}
