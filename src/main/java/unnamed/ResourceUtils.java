/*
 * Helpers for reading styled attributes and for a few UI actions. The drawable and colour readers
 * first try a resource id through AppCompatResources and fall back to the typed array's own value.
 * The dimension reader resolves a theme attribute reference through the context's theme. The
 * remaining helpers test the font scale, open the uninstall screen and delegate to Compose's
 * Canvas.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.CanvasKt;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.compose.ui.draw.DrawModifierKt;
import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmaster.newversion.uninstall.ui.UninstallAppActivity;

import kotlin.jvm.functions.Function1;

public abstract class ResourceUtils {
   public static int getDimensionPixelSizeAttr(Context context, TypedArray typedArray, int index, int defaultValue) {
      TypedValue value = new TypedValue();
      // Type 2 is a theme attribute reference that has to be resolved against the theme
      if (typedArray.getValue(index, value) && value.type == 2) {
         // The referenced attribute id is looked up in a temporary one-entry array, so the result
         // is read at index 0.
         TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{value.data});
         int dimensionPixelSize = themeArray.getDimensionPixelSize(0, defaultValue);
         // The temporary array is recycled before returning so it is released in every resolved
         // case.
         themeArray.recycle();
         return dimensionPixelSize;
      }
      // A plain value, or an index with no value, is read directly, and defaultValue is used when
      // nothing is set.
      return typedArray.getDimensionPixelSize(index, defaultValue);
   }

   public static Drawable getDrawableAttr(Context context, TypedArray typedArray, int index) {
      if (typedArray.hasValue(index)) {
         int resourceId = typedArray.getResourceId(index, 0);
         if (resourceId != 0) {
            // A resource id goes through AppCompatResources first. With no id, or a null result,
            // the array's own drawable is used.
            Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
            if (drawable != null) {
               return drawable;
            }
         }
      }

      return typedArray.getDrawable(index);
   }

   public static boolean isLargeFontScale(Context context) {
      // The threshold is inclusive: a fontScale of 1.3 counts as large, 1.15 does not.
      return context.getResources().getConfiguration().fontScale >= 1.3F;
   }

   public static void openUninstallScreen(FragmentActivity activity) {
      // Starts UninstallAppActivity from the given activity with a fixed set of intent flags.
      Intent intent = new Intent(activity, UninstallAppActivity.class);
      intent.setFlags(335544320);
      activity.startActivity(intent);
   }

   public static ColorStateList getColorStateListFromArray(final Context context, final TypedArray  arr, final int index) {
      // Same fallback order as getDrawableAttr: a valid resource id through AppCompatResources
      // first, then the array's own colour state list.
      if (arr.hasValue(index)) {
         int resourceId = arr.getResourceId(index, 0);
         if (resourceId != 0) {
            ColorStateList stateList = AppCompatResources.getColorStateList(context, resourceId);
            if (stateList != null) {
               return stateList;
            }
         }
      }
      return arr.getColorStateList(index);
   }

   public static ColorStateList getThemeColorStateList(final Context context, final TintTypedArray tintTypedArray, final int index) {
      // Presence and resource id come from the wrapped TypedArray, while the fallback goes through
      // the TintTypedArray itself.
      TypedArray wrapped = tintTypedArray.getWrappedTypeArray();
      if (wrapped.hasValue(index)) {
         int resourceId = wrapped.getResourceId(index, 0);
         if (resourceId != 0) {
            ColorStateList stateList = AppCompatResources.getColorStateList(context, resourceId);
            if (stateList != null) {
               return stateList;
            }
         }
      }
      return tintTypedArray.getColorStateList(index);
   }

   /** Compose's Canvas (this was its copy): a spacer of the modifier that draws behind with onDraw. */
   public static final void drawWithModifier(int changed, Composer composer, Modifier modifier, Function1 onDraw) {
      // Arguments are reordered to Canvas's order of modifier, onDraw, composer and changed.
      CanvasKt.Canvas(modifier, onDraw, composer, changed);
   }
}
