/*
 * Lazily yields one of two values from a clock view picker, chosen by kind. Kind 0 gives a screen
 * name string, and any other kind gives the root view of the picker's binding.
 */
package unnamed;

import android.widget.RelativeLayout;

import com.obvania.buttonmaster.ui.ActivityClockViewPicker;

import kotlin.jvm.functions.Function0;

public final class ClockPickerProvider implements Function0 {
   public final int kind;
   public final ActivityClockViewPicker picker;

   public ClockPickerProvider(ActivityClockViewPicker picker, int kind) {
      this.kind = kind;
      this.picker = picker;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      ActivityClockViewPicker picker = this.picker;
      switch (kind) {
         case 0:
            // Clock type 1 picks the plain chooser name; every other type gets the screen-off
            // name.
            return picker.clockType == 1 ? "ClockChooser" : "ClockChooserScreenOff";
         default:
            LogEventBuilder binding = picker.mRootBinding;
            // An unset binding raises Kotlin's uninitialized-property error, so the throw null
            // after it is never reached.
            if (binding == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mRootBinding");
               throw null;
            }
            return (RelativeLayout) binding.root;
      }
   }
}
