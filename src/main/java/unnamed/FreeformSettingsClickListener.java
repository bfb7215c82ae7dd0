/*
 * Handles the buttons of the freeform-window settings screen, one listener per button, with the
 * action code fixed at construction. Cancelling finishes the activity with result code 0, which is
 * Activity.RESULT_CANCELED. Launching opens the freeform window without finishing the screen.
 * Saving copies the four sliders into the screen's ButtonItem, then returns that item as the
 * extra_button_item extra with result code -1 (Activity.RESULT_OK) and finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityFreeformSettings;

import kotlin.jvm.internal.Intrinsics;

public final class FreeformSettingsClickListener implements View.OnClickListener {
   public final int action;
   public final ActivityFreeformSettings settings;

   /**
    * The action code picks the branch in onClick: 0, 1, or any other value.
    */
   public FreeformSettingsClickListener(ActivityFreeformSettings activityFreeformSettings, int i) {
      action = i;
      settings = activityFreeformSettings;
   }

   // 0: cancel, 1: open the freeform window, otherwise: store the slider values and return the item
   @Override
   public final void onClick(View view) {
      int i = this.action;
      ActivityFreeformSettings activityFreeformSettings = settings;
      switch (i) {
         case 0:
            int i2 = ActivityFreeformSettings.DEFAULT_VALUE;
            activityFreeformSettings.setResult(0);
            activityFreeformSettings.finish();
            return;
         case 1:
            // Leaves this screen open and sets no result.
            ActivityFreeformSettings.launchFreeformWindow(activityFreeformSettings);
            return;
         default:
            // Saving needs both buttonItem and binding to be initialised. A missing one throws
            // UninitializedPropertyAccessException naming the property, and the throw null after
            // it never runs.
            ButtonItem buttonItem = activityFreeformSettings.buttonItem;
            if (buttonItem == null) {
               Intrinsics.throwUninitializedPropertyAccessException("buttonItem");
               throw null;
            }
            FreeformSettingsBinding binding = activityFreeformSettings.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Slider values are floats truncated toward zero, so 412.7 stores 412 and -0.9 stores
            // 0.
            buttonItem.setFreeformWidth((int) ((Slider) binding.widthSlider).getValue());
            ButtonItem buttonItem2 = activityFreeformSettings.buttonItem;
            if (buttonItem2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("buttonItem");
               throw null;
            }
            FreeformSettingsBinding binding2 = activityFreeformSettings.binding;
            if (binding2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            buttonItem2.setFreeformHeight((int) ((Slider) binding2.heightSlider).getValue());
            ButtonItem buttonItem3 = activityFreeformSettings.buttonItem;
            if (buttonItem3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("buttonItem");
               throw null;
            }
            FreeformSettingsBinding binding3 = activityFreeformSettings.binding;
            if (binding3 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            buttonItem3.setFreeformPosX((int) ((Slider) binding3.posXSlider).getValue());
            ButtonItem buttonItem4 = activityFreeformSettings.buttonItem;
            if (buttonItem4 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("buttonItem");
               throw null;
            }
            FreeformSettingsBinding binding4 = activityFreeformSettings.binding;
            if (binding4 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            buttonItem4.setFreeformPosY((int) ((Slider) binding4.posYSlider).getValue());
            // The returned Intent carries only the edited item, under the extra_button_item key.
            Intent intent = new Intent();
            ButtonItem buttonItem5 = activityFreeformSettings.buttonItem;
            if (buttonItem5 != null) {
               intent.putExtra("extra_button_item", buttonItem5);
               // The result is set before finish so that it is delivered when the activity closes.
               activityFreeformSettings.setResult(-1, intent);
               activityFreeformSettings.finish();
               return;
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("buttonItem");
               throw null;
            }
      }
   }
}
