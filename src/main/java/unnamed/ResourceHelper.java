/*
 * Creates a PaintWrapper around a new Paint, and reads a string resource through the Context held
 * by the current composition.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ResourceHelper {
   public static final PaintWrapper createDefaultPaint() {
      return new PaintWrapper(new Paint(7));
   }

   public static final String stringResource(int resId, Composer composer) {
      // Read only for its effect on the composition; the value is not used.
      composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
      // The Context is taken from the LocalContext composition local rather than from a stored
      // reference.
      Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      return context.getResources().getString(resId);
   }

   public abstract String asString();
}
