/*
 * Sizes content to its own intrinsic width. When sizeMode is rk4.Min, every query uses the
 * measurable's minimum intrinsic width; for any other mode it uses the maximum.
 */
package unnamed;

public final class WidthModifier extends IntrinsicModifier {
   public boolean enforceSize;
   public rk4 sizeMode;

   @Override
   public final int minIntrinsicWidth(qe5 scope, Constraints2 measurable, int i) {
      return this.sizeMode == rk4.Min ? measurable.minIntrinsicWidth(i) : measurable.maxIntrinsicWidth(i);
   }

   @Override
   public final int maxIntrinsicWidth(qe5 scope, Constraints2 measurable, int i) {
      return this.sizeMode == rk4.Min ? measurable.minIntrinsicWidth(i) : measurable.maxIntrinsicWidth(i);
   }

   @Override
   public final long measureWidth(Constraints2 measurable, long constraints) {
      int w;
      if (this.sizeMode == rk4.Min) {
         // The intrinsic width is measured at the largest height the incoming constraints allow.
         w = measurable.minIntrinsicWidth(MathUtils2.maxHeight(constraints));
      } else {
         w = measurable.maxIntrinsicWidth(MathUtils2.maxHeight(constraints));
      }
      int r;
      // A negative intrinsic width, for example -3, is clamped to 0.
      if (w < 0) {
         r = 0;
      } else {
         r = w;
      }
      if (r < 0) {
         ArgumentErrors.raise("width must be >= 0");
      }
      // r goes in as both of the first two values, fixing the width exactly, with 0 and
      // Integer.MAX_VALUE as the remaining bounds.
      return ConstraintHelper.create(r, r, 0, Integer.MAX_VALUE);
   }

   @Override
   public final boolean getEnforceSize() {
      return this.enforceSize;
   }

   public WidthModifier(int i) {
      super(i);
   }
}
