package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ComposeDialogs {
   public static Method insertInorderBarrierMethod;
   public static Method insertReorderBarrierMethod;
   public static boolean barrierReflectionInitialized;

   /**
    * Each parameter adds a pair of flag bits, the higher when the composer reports it changed and
    * the lower when unchanged.
    */
   public static final void UninstallConfirmation(
      Function0 onCancel, Function0 onUninstall, Function0 onFaq, Function0 onOptionalAction, boolean uninstallEnabled, boolean showOptional, Modifier modifier, Composer composer, int changed
   ) {
      // Cut (merged-class rule): no code calls this composable and the classes its body needs exist
      // nowhere (C4-notes.md).
   }

   public static final void StringListContent(
      Modifier modifier, List items, Function2 onItemClick, boolean inspectionMode, Composer composer, int changed
   ) {
      // Cut (merged-class rule): no code calls this composable and the classes its body needs exist
      // nowhere (C4-notes.md).
   }

   public static final void ActivityScaffold(
      Modifier modifier, Function0 onBack, boolean inspectionMode, int selectedIndex, Composer composer, int changed, int defaults
   ) {
      // Cut (merged-class rule): no code calls this composable and the classes its body needs exist
      // nowhere (C4-notes.md).
   }

   /**
    * The supplied modifier is never used for the bar: it is replaced by EmptyModifier and only
    * kept for replay when skipped.
    */
   public static final void SectionContent(Modifier modifier, Function0 onAction, Composer composer, int changed) {
      // Cut (merged-class rule): no code calls this composable and the classes its body needs exist
      // nowhere (C4-notes.md).
   }

   /**
    * 1 gives a cut corner; every other value, 0 included, gives a rounded one.
    */
   public static CornerTreatment createStrategy(int family) {
      if (family != 0) {
         return (CornerTreatment)(family != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment());
      } else {
         return new RoundedCornerTreatment();
      }
   }

   /**
    * API 29 and up use enableZ/disableZ; older versions invoke the hidden barrier methods through
    * reflection.
    */
   public static void setReorderBarrier(Canvas canvas, boolean enable) {
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 29) {
         if (enable) {
            canvas.enableZ();
         } else {
            canvas.disableZ();
         }
      } else {
         // The lookup runs at most once per process.
         if (!barrierReflectionInitialized) {
            try {
               if (sdk == 28) {
                  // Looks the hidden Canvas methods up through getDeclaredMethod itself.
                  Class classType = Class.class;
                  Method getDeclaredMethod = classType.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                  insertReorderBarrierMethod = (Method)getDeclaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                  insertInorderBarrierMethod = (Method)getDeclaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
               } else {
                  insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
                  insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
               }

               AccessibleObject method = insertReorderBarrierMethod;
               if (method != null) {
                  method.setAccessible(true);
               }

               method = insertInorderBarrierMethod;
               if (method != null) {
                  method.setAccessible(true);
               }
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            } catch (NoSuchMethodException ignored) {
            }

            // Set even when the lookup failed, so a failure is never retried and later calls do
            // nothing.
            barrierReflectionInitialized = true;
         }

         Method barrier;
         try {
            // enable inserts a reorder barrier and disable an in-order barrier; an invocation
            // failure is ignored.
            if (enable) {
               barrier = insertReorderBarrierMethod;
               if (barrier != null) {
                  barrier.invoke(canvas);
               }
            }

            if (!enable) {
               barrier = insertInorderBarrierMethod;
               if (barrier != null) {
                  barrier.invoke(canvas);
               }
            }
         } catch (IllegalAccessException ignored) {
         } catch (InvocationTargetException ignored) {
         }
      }
   }

   /**
    * Sets the elevation only when the background is an MaterialShapeDrawable; any other background
    * is left as is.
    */
   public static void setBackgroundRadius(ViewGroup group, float value) {
      Drawable background = group.getBackground();
      if (background instanceof MaterialShapeDrawable) {
         ((MaterialShapeDrawable)background).setElevation(value);
      }
   }

   /**
    * Does nothing unless the drawable has an enabled elevation overlay.
    */
   public static void updateShadowOffset(View view, MaterialShapeDrawable drawable) {
      if (drawable.isElevationOverlayEnabled()) {
         ViewParent parent = view.getParent();
         float elevation = 0.0F;

         // Sums the elevation of all parent views.
         while (parent instanceof View) {
            View parentView = (View)parent;
            WeakHashMap animators = ReceiveContentCompat.animatorMap;
            elevation += ViewCompat.getElevation(parentView);
            parent = parent.getParent();
         }

         // The drawable updates its shadow only when the summed elevation differs from the stored value.
         drawable.setParentAbsoluteElevation(elevation);
      }
   }

   public static void refreshBackground(ViewGroup group) {
      Drawable background = group.getBackground();
      if (background instanceof MaterialShapeDrawable) {
         updateShadowOffset(group, (MaterialShapeDrawable)background);
      }
   }
}
