package unnamed;

/**
 * Scale starts at 1 on both axes; startTime holds the creation frame time.
 */
public final class ZoomTransform {
   public float scaleX = 1.0f;
   public float scaleY = 1.0f;
   public float maxZoom = 8.0f;
   public float offsetX;
   public float offsetY;
   public long startTime;

   public ZoomTransform() {
      // the generation value is read but not used
      int ignoredGeneration = FrameTime.generation;
      this.startTime = FrameTime.current;
   }
}
