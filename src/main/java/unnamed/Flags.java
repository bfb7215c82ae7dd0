package unnamed;

public abstract class Flags {
   /**
    * Always 0; loading the class also runs the two calls below, whose results are discarded.
    */
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      ColorUtils2.toColor(4284900966L);
      androidx.compose.foundation.layout.a.a(3);
   }
}
