/*
 * A UnitConverter with density and font scale fixed at 1, so toPx, toDpInt, toDpFloat and
 * toSpFloat return their input unchanged as a float. The packed long conversions and roundToPx
 * pass this converter to helpers in DialogFactory and SizeConverter, which therefore also see a
 * scale of 1. toSpSize first runs its input through toSpFloat.
 */
package unnamed;

public final class UnitDensity implements UnitConverter {

   @Override
   public final float getDensity(){
      return 1.0f;
   }

   @Override
   public final float getFontScale(){
      return 1.0f;
   }

   @Override
   public final int roundToPx(float $this$roundToPx) {
      return DialogFactory.roundToPxOf(this, $this$roundToPx);
   }

   public final float toPx(float $this$toPx) {
      return 1.0F * $this$toPx;
   }

   @Override
   public final float toDp(long $this$toDp) {
      return DialogFactory.dpOf($this$toDp, this);
   }

   @Override
   public final long toDpSize(long $this$toDpSize) {
      return DialogFactory.dpSizeOf($this$toDpSize, this);
   }

   @Override
   public final float toDpInt(int $this$toDpInt) {
      return $this$toDpInt / 1.0f;
   }

   @Override
   public final float toDpFloat(float $this$toDpFloat) {
      return $this$toDpFloat / 1.0f;
   }

   @Override
   public final long toSizeFloat(long $this$toSizeFloat) {
      return DialogFactory.sizeFloatOf($this$toSizeFloat, this);
   }

   @Override
   public final float toSp(long $this$toSp) {
      return SizeConverter.spOf($this$toSp, this);
   }

   @Override
   public final long toSpSize(float $this$toSpSize) {
      return SizeConverter.spSizeOf(this, toSpFloat($this$toSpSize));
   }

   @Override
   public final float toSpFloat(float $this$toSpFloat) {
      return $this$toSpFloat / 1.0F;
   }
}
