/*
 * Composable call packaged as a function of a composer and changed flags. It replays
 * drawProgressArc with the stored target, stroke width, start angle, sweep and defaults.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressArcDrawer implements Function2 {
   public final CoroutineContextLike target;
   public final float strokeWidth;
   public final int startAngle;
   public final int sweep;
   public final int defaults;

   /**
    * The changed argument is accepted but not stored.
    */
   public ProgressArcDrawer(CoroutineContextLike target, float strokeWidth, int startAngle, int sweep, int changed, int defaults) {
      this.target = target;
      this.strokeWidth = strokeWidth;
      this.startAngle = startAngle;
      this.sweep = sweep;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      ComposeContext context = (ComposeContext) composer;
      // Flags are rebuilt from 1 on each call, and the passed-in changed value is ignored.
      int flags = ChangedFlags.update(1);
      StreamCopier.drawProgressArc(this.target, this.strokeWidth, this.startAngle, this.sweep, context, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
