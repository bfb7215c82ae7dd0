/*
 * Lookup that supports a text only when it is a PrecomputedText instance; the version goes to the
 * base class.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextHeuristic extends Lookup {
   @Override
   public final boolean supports(CharSequence text) {
      return text instanceof PrecomputedText ? true : false;
   }

   public PrecomputedTextHeuristic(int version) {
      super(version);
   }
}
