/*
 * Derives ripple color lists from a base ColorStateList: buildStateList samples the base through
 * colorForStateWithAlpha, which doubles alpha; sanitizeColor replaces null; and isEnabledAndActive
 * tests a state set.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public abstract class RippleColors {
   public static final int[] STATE_PRESSED = new int[]{16842919};
   public static final int[] STATE_FOCUSED = new int[]{16842908};
   public static final int[] STATE_SELECTED_PRESSED = new int[]{16842913, 16842919};
   public static final int[] STATE_SELECTED = new int[]{16842913};
   public static final int[] STATE_ENABLED_PRESSED = new int[]{16842910, 16842919};
   public static final String TAG = RippleColors.class.getSimpleName();

   /**
    * The first matching spec wins, and StateSet.NOTHING matches any state, so it must stay last;
    * it takes its color from STATE_PRESSED.
    */
   public static ColorStateList buildStateList(ColorStateList stateList) {
      int[][] states = new int[3][];
      int[] colors = new int[3];
      states[0] = STATE_SELECTED;
      colors[0] = colorForStateWithAlpha(stateList, STATE_SELECTED_PRESSED);
      colors[1] = colorForStateWithAlpha(stateList, states[1] = STATE_FOCUSED);
      states[2] = StateSet.NOTHING;
      colors[2] = colorForStateWithAlpha(stateList, STATE_PRESSED);
      return new ColorStateList(states, colors);
   }

   /**
    * A null list gives color 0, which stays 0; alpha 64 becomes 128, and 200 doubles to 400,
    * capped at 255.
    */
   public static int colorForStateWithAlpha(ColorStateList stateList, int[] state) {
      int color;
      if (stateList != null) {
         color = stateList.getColorForState(state, stateList.getDefaultColor());
      } else {
         color = 0;
      }

      // Doubles the alpha, capped at fully opaque.
      return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
   }

   /**
    * Returns the input unchanged, only warning on SDK 27 and below; null yields a transparent
    * single-color list.
    */
   public static ColorStateList sanitizeColor(ColorStateList stateList) {
      if (stateList != null) {
         if (Build.VERSION.SDK_INT <= 27 && Color.alpha(stateList.getDefaultColor()) == 0 && Color.alpha(stateList.getColorForState(STATE_ENABLED_PRESSED, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
         }

         return stateList;
      } else {
         return ColorStateList.valueOf(0);
      }
   }

   public static boolean isEnabledAndActive(int[] stateSet) {
      boolean enabled = false;
      boolean active = false;

      // The result is true only when the first value of STATE_ENABLED_PRESSED and one of the other
      // three values both occur, in any order.
      for (int state : stateSet) {
         if (state == 16842910) {
            enabled = true;
         } else if (state == 16842908 || state == 16842919 || state == 16843623) {
            active = true;
         }
      }

      return enabled && active;
   }
}
