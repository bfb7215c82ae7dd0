/*
 * Handles slider changes on the button settings screen: mode 0 for opacity and any other mode for
 * size. A change that does not come from the user becomes the saved value. For a type 33 button
 * without premium, the slider is set back to the saved value, and a user change opens the premium
 * screen. Otherwise the new value is stored, applied to the preview or the current item, and
 * saved.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;
import com.obvania.buttonmaster.ui.ActivityButtonSettings;

import java.util.Arrays;
import java.util.Locale;

public final class SliderValueListener implements Slider.OnChangeListener {
   public final int mode;
   public final ActivityButtonSettings activity;

   public SliderValueListener(int mode, ActivityButtonSettings activity) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onValueChange(Slider slider, float value, boolean fromUser) {
      this.onSliderValueChanged(slider, value, fromUser);
   }

   public final void onSliderValueChanged(Slider slider, float value, boolean fromUser) {
      ActivityButtonSettings activity = this.activity;
      switch (this.mode) {
         case 0:
            // A value set by code rather than by the user becomes the saved value that later
            // changes are reset to.
            if (!fromUser) {
               activity.mSliderOffset = value;
            }

            // Without premium the lock-touch button keeps its saved value and the upgrade screen is offered.
            if (activity.buttonType == 33 && !activity.isPremium()) {
               float savedOpacity = activity.mSliderOffset;
               // The slider is reset only when the new value differs from the saved one.
               if (savedOpacity != value) {
                  ActivityButtonSettingsBinding binding = activity.mRootBinding;
                  if (binding == null) {
                     LateinitChecks.throwUninitialized("mRootBinding");
                     throw null;
                  }

                  binding.opacitySlider.setValue(savedOpacity);
               }

               if (fromUser) {
                  try {
                     Intent intent = new Intent(activity, PremiumActivity.class);
                     intent.setFlags(131072);
                     intent.putExtra("KEY_IS_COFFEE_MODE", false);
                     intent.putExtra("KEY_SOURCE_NAME", "lock_touch_button_opacity");
                     activity.startActivity(intent);
                  } catch (ActivityNotFoundException e) {
                     AppHelper.showLongToastNoCancel(activity, activity.getString(StringResourceIds.lec_msg_not_support_function));
                  }
               }
            } else {
               // Truncated to an int; for example 127.6 gives alpha 127, and the preview gets 127
               // / 255, about 0.498.
               int alpha = activity.alpha = (int)value;
               if (activity.buttonType == 33) {
                  ActivityButtonSettingsBinding binding = activity.mRootBinding;
                  if (binding == null) {
                     LateinitChecks.throwUninitialized("mRootBinding");
                     throw null;
                  }

                  binding.opacityPreview.setAlpha(alpha / 255.0F);
               }

               // A type 1 button writes the value into its icon, saves the item when buttonConfig
               // is set, and sends notification code 1; other types go through saveAndFinish.
               if (activity.buttonType == 1) {
                  ButtonItem item = activity.currentItem;
                  item.getOrCreateIcon(true).alpha = activity.alpha;
                  OverlaySettings listener = activity.buttonConfig;
                  if (listener != null) {
                     listener.saveButtonItem(activity.currentItem);
                  }

                  ContextRegistry.notifyButtonChanged(activity.buttonId, 1);
               } else {
                  activity.saveAndFinish(false, false);
               }
            }
            return;
         default: {
            if (!fromUser) {
               activity.mScaleFactor = value;
            }

            // Maps slider value v to the percent (v + 100) / 2, so 0 gives 50 and 100 gives 100;
            // for example 60 gives 80, shown as "0.80X".
            float scale = (value + 100.0F) / 2.0F;
            float multiplier = scale / 100.0F;
            ActivityButtonSettingsBinding binding = activity.mRootBinding;
            if (binding == null) {
               LateinitChecks.throwUninitialized("mRootBinding");
               throw null;
            }

            ((TextView)binding.sizeValueHolder.valueText)
                  .setText(String.format(Locale.getDefault(), "%.2fX", Arrays.copyOf(new Object[]{multiplier}, 1)));
            if (activity.buttonType == 33 && !activity.isPremium()) {
               // mScaleFactor holds the saved raw slider value, and the slider is reset to it only
               // if the new value differs.
               if (activity.mScaleFactor != value) {
                  Slider sizeSlider = activity.mSizeSlider;
                  sizeSlider.setValue(activity.mScaleFactor);
               }

               if (fromUser) {
                  String featureName = activity.getString(StringResourceIds.lec_display_size);
                  try {
                     Intent intent = new Intent(activity, PremiumActivity.class);
                     intent.setFlags(131072);
                     intent.putExtra("KEY_IS_COFFEE_MODE", false);
                     // The feature name extra is added only when the string is non-empty.
                     if (featureName.length() != 0) {
                        intent.putExtra("KEY_FEATURE_NAME", featureName);
                     }

                     intent.putExtra("KEY_SOURCE_NAME", "lock_touch_button_size");
                     activity.startActivity(intent);
                  } catch (ActivityNotFoundException e) {
                     AppHelper.showLongToastNoCancel(activity, activity.getString(StringResourceIds.lec_msg_not_support_function));
                  }
               }
            } else {
               // Stores the computed percent, not the raw slider value.
               activity.scalePercent = scale;
               if (activity.buttonType == 1) {
                  ButtonItem item = activity.currentItem;
                  item.getOrCreateIcon(true).scale = activity.scalePercent;
                  OverlaySettings listener = activity.buttonConfig;
                  if (listener != null) {
                     listener.saveButtonItem(activity.currentItem);
                  }

                  // Size changes use notification code 2, where opacity uses 1.
                  ContextRegistry.notifyButtonChanged(activity.buttonId, 2);
               } else {
                  activity.saveAndFinish(false, false);
               }
            }
            return;
         }
      }
   }
}
