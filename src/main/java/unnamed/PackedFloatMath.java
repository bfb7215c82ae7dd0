/*
 * Subtracts one from the low float of a long that packs two floats, and holds a semantics key
 * whose merge keeps the parent value.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class PackedFloatMath {
   public static final SemanticsPropertyKey selectionHandleInfoTag = new SemanticsPropertyKey<Object>("SelectionHandleInfo", (parentValue, childValue) -> parentValue);

   public static final long decrementSecondFloat(long packed) {
      float first = Float.intBitsToFloat((int)(packed >> 32));
      float second = Float.intBitsToFloat((int)(packed & 4294967295L)) - 1.0F;
      long firstBits = Float.floatToRawIntBits(first);
      // The mask stops a negative float's sign-extended bits from overwriting the high half; for
      // example, first 5.0 and second 3.0 become 5.0 and 2.0.
      return Float.floatToRawIntBits(second) & 4294967295L | firstBits << 32;
   }
}
