/*
 * Feeds rect to the view as system-window insets and overwrites rect with the part the view passes
 * on to its children. View.computeSystemWindowInsets fills state with the part the view consumes.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.NonNull;

public abstract class InsetsHelper {
   public static void applySystemWindowInsets(@NonNull View view, @NonNull Rect rect, @NonNull Rect state) {
      Insets systemWindowInsets = view.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(rect)).build(), state).getSystemWindowInsets();
      rect.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
   }
}
