/*
 * Shared painter instance. It ignores the target and the area, and only applies the paint state to
 * the binding.
 */
package unnamed;

public final class DefaultPainter extends PainterBase {
   public static final DefaultPainter INSTANCE;

   static {
      INSTANCE = new DefaultPainter(0, 0, 3);
   }

   @Override
   public final void draw(DrawTarget target, DrawArea area, PaintState state, AppPickerBinding binding) {
      PaintHelper.apply(state, binding);
   }

   public DefaultPainter(int startValue, int endValue, int mode) {
      super(startValue, endValue, mode);
   }
}
