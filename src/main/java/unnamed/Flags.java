package unnamed;

public abstract class Flags {
   /**
    * Always 0; loading the class also runs the call below, whose result is discarded.
    */
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      androidx.compose.ui.graphics.ColorKt.Color(4284900966L);
      // The first commit also called a minified foundation-layout helper with 3 here (result
      // discarded); its public name is unknown, so it is not called.
   }
}
