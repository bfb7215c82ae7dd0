/*
 * Handles clicks on the edge panel settings screen, with one listener per control, picked by the
 * action number stored at construction. Each click reads or flips views in the binding, then calls
 * one of the activity's static slider handlers, launches an EdgeSettingsTask in the activity's
 * lifecycle scope, or sends an event to the activity's view model. Several toggles sit behind the
 * activity's premium check and show a premium dialog when the check fails. The offset buttons
 * share state with the activity through currentOffset and needsLayoutRefresh, and only the default
 * action writes needsLayoutRefresh.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

public final class EdgePanelClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick. Values 0 to 13 pick a specific control, and any other value
    * falls to the separate-position toggle in the default branch.
    */
   public final int action;
   public final ActivityEdgePanelSettings activity;
   public final ActivityEdgePanelSettingsBinding bindings;

   public EdgePanelClickListener(ActivityEdgePanelSettingsBinding bindings, ActivityEdgePanelSettings activity, int action) {
      this.action = action;
      this.bindings = bindings;
      this.activity = activity;
   }

   /**
    * Stores the same three fields as the other constructor with the first two parameters swapped,
    * so callers can pass the binding and activity in either order.
    */
   public EdgePanelClickListener(ActivityEdgePanelSettings activity, ActivityEdgePanelSettingsBinding bindings, int action) {
      this.action = action;
      this.activity = activity;
      this.bindings = bindings;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      int defaultRotation = 0;
      ActivityEdgePanelSettingsBinding bindings = this.bindings;
      ActivityEdgePanelSettings activity = this.activity;
      switch (action) {
         case 0: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            // Action 0 starts EdgeSettingsTask with kind 2 in the activity's lifecycle scope.
            // Actions 3 and 4 start kinds 0 and 1 the same way.
            CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(activity), null, null, new EdgeSettingsTask(2, bindings, activity, null), 3);
            return;
         }
         case 1: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            // Actions 1 and 2 move the alpha slider down or up by its own step size, clamp the
            // result to the slider's range and truncate it to int. For example, value 50 with step
            // 5 gives 45, and value 2 with step 5 gives -3, which is raised to valueFrom.
            float stepSize = ((Slider) bindings.triggerAlphaGroup.slider).getStepSize();
            Slider slider = (Slider) bindings.triggerAlphaGroup.slider;
            float value = slider.getValue() - stepSize;
            float valueFrom = slider.getValueFrom();
            // This branch never calls setValue itself; the new value is only passed to
            // onAlphaSliderChanged together with the binding and activity.
            ActivityEdgePanelSettings.onAlphaSliderChanged(bindings, activity, (int) (value < valueFrom ? valueFrom : value));
            return;
         }
         case 2: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            float stepSize = ((Slider) bindings.triggerAlphaGroup.slider).getStepSize();
            Slider slider = (Slider) bindings.triggerAlphaGroup.slider;
            float value = slider.getValue() + stepSize;
            float valueTo = slider.getValueTo();
            ActivityEdgePanelSettings.onAlphaSliderChanged(bindings, activity, (int) (value > valueTo ? valueTo : value));
            return;
         }
         case 3: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            // Actions 3 to 6 and the default branch test isPremium first. Without premium, a
            // dialog is shown with a feature key and the localized feature title, and nothing else
            // changes.
            if (!activity.isPremium()) {
               DialogUtil.showPremiumDialog(activity, "edge_gesture_auto_hide_app", activity.getString(StringResourceIds.lec_auto_hide_in_apps));
            } else {
               CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(activity), null, null, new EdgeSettingsTask(0, bindings, activity, null), 3);
            }
            return;
         }
         case 4: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            if (!activity.isPremium()) {
               DialogUtil.showPremiumDialog(activity, "edge_gesture_auto_show_app", activity.getString(StringResourceIds.lec_auto_show_in_apps));
            } else {
               CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(activity), null, null, new EdgeSettingsTask(1, bindings, activity, null), 3);
            }
            return;
         }
         case 5: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            if (!activity.isPremium()) {
               DialogUtil.showPremiumDialog(activity, "edge_gesture_hide_in_p", activity.getString(StringResourceIds.lec_auto_hide_in_portrait));
            } else {
               // The new state is the inverse of the switch's current state. The switch is set
               // before the event, so the view and the view model event carry the same value.
               boolean enabled = !((MySwitchButton) bindings.hideInPortraitGroup.switchButton).isChecked();
               ((MySwitchButton) bindings.hideInPortraitGroup.switchButton).setChecked(enabled);
               activity.getViewModel().sendEvent(new AutoHidePortraitEvent(enabled));
            }
            return;
         }
         case 6: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            if (!activity.isPremium()) {
               DialogUtil.showPremiumDialog(activity, "edge_gesture_hide_in_l", activity.getString(StringResourceIds.lec_auto_hide_in_landscape));
            } else {
               boolean enabled = !((MySwitchButton) bindings.hideInLandscapeGroup.switchButton).isChecked();
               ((MySwitchButton) bindings.hideInLandscapeGroup.switchButton).setChecked(enabled);
               activity.getViewModel().sendEvent(new AutoHideLandscapeEvent(enabled));
            }
            return;
         }
         case 7: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            // Actions 7 and 8 step the trigger height row's slider and pass the clamped value to
            // onWidthSliderChanged, using the same step-and-clamp rule as actions 1 and 2.
            float stepSize = ((Slider) bindings.triggerHeightGroup.slider).getStepSize();
            Slider slider = (Slider) bindings.triggerHeightGroup.slider;
            float value = slider.getValue() - stepSize;
            float valueFrom = slider.getValueFrom();
            ActivityEdgePanelSettings.onWidthSliderChanged(bindings, activity, (int) (value < valueFrom ? valueFrom : value));
            return;
         }
         case 8: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            float stepSize = ((Slider) bindings.triggerHeightGroup.slider).getStepSize();
            Slider slider = (Slider) bindings.triggerHeightGroup.slider;
            float value = slider.getValue() + stepSize;
            float valueTo = slider.getValueTo();
            ActivityEdgePanelSettings.onWidthSliderChanged(bindings, activity, (int) (value > valueTo ? valueTo : value));
            return;
         }
         case 9: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            // Actions 9 and 10 do the same with the trigger width row's slider and
            // onThicknessSliderChanged.
            float stepSize = ((Slider) bindings.triggerWidthGroup.slider).getStepSize();
            Slider slider = (Slider) bindings.triggerWidthGroup.slider;
            float value = slider.getValue() - stepSize;
            float valueFrom = slider.getValueFrom();
            ActivityEdgePanelSettings.onThicknessSliderChanged(bindings, activity, (int) (value < valueFrom ? valueFrom : value));
            return;
         }
         case 10: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            float stepSize = ((Slider) bindings.triggerWidthGroup.slider).getStepSize();
            Slider slider = (Slider) bindings.triggerWidthGroup.slider;
            float value = slider.getValue() + stepSize;
            float valueTo = slider.getValueTo();
            ActivityEdgePanelSettings.onThicknessSliderChanged(bindings, activity, (int) (value > valueTo ? valueTo : value));
            return;
         }
         case 11: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            // The offset buttons move by exactly 1, not by the slider's step size. The value is
            // clamped here to valueFrom, and in action 12 to valueTo.
            float value = ((Slider) bindings.triggerOffsetGroup.slider).getValue() - 1.0F;
            SliderRowBinding row = bindings.triggerOffsetGroup;
            Slider slider = (Slider) row.slider;
            float valueFrom = slider.getValueFrom();
            if (value < valueFrom) {
               value = valueFrom;
            }

            // Unlike the other slider actions, this one updates the slider, the activity's
            // currentOffset and the row's dp label directly before sending the event.
            slider.setValue(value);
            int offset = activity.currentOffset = (int) value;
            ((TextView) row.valueText).setText(ActivityEdgePanelSettings.formatDp(offset));
            // needsLayoutRefresh mirrors the separate-position switch set in the default branch.
            // When it is on, the offset is sent unscaled, with the display rotation as the side,
            // except that rotation 2 is sent as side 0.
            if (activity.needsLayoutRefresh) {
               EdgeGestureViewModel viewModel = activity.getViewModel();
               int rotation = activity.getDisplayRotation();
               int side = rotation != 2 ? rotation : defaultRotation;
               int currentOffset = activity.currentOffset;
               viewModel.sendEvent(new SetOffsetEvent(side, currentOffset));
            } else {
               // Otherwise one offset is sent for side 0, scaled by longSideDp / heightDp. For
               // example, heightPixels 1080 and widthPixels 2400 at density 2 give heightDp 540
               // and longSideDp 1200, so offset 100 becomes (int) (100 * 1200 / 540) = 222. When
               // the height is the longer side the ratio is 1, and the offset is unchanged.
               EdgeGestureViewModel viewModel = activity.getViewModel();
               int scaledOffset = activity.currentOffset;
               DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
               int heightPixels = displayMetrics.heightPixels;
               float heightDp = heightPixels / displayMetrics.density;
               float longSideDp = Math.max(displayMetrics.widthPixels, heightPixels) / displayMetrics.density;
               // Scale the offset from the screen height to the longer screen side.
               if (!(heightDp <= 0.0F) && !(longSideDp <= 0.0F)) {
                  scaledOffset = (int) (scaledOffset * longSideDp / heightDp);
                  // A negative result is raised to 0. If either dp size is not positive, scaling
                  // is skipped and currentOffset is sent as it is.
                  if (scaledOffset < 0) {
                     scaledOffset = 0;
                  }
               }

               viewModel.sendEvent(new SetOffsetEvent(0, scaledOffset));
            }
            return;
         }
         case 12: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            // Works the same as action 11, one unit up and clamped to valueTo.
            float value = ((Slider) bindings.triggerOffsetGroup.slider).getValue() + 1.0F;
            SliderRowBinding row = bindings.triggerOffsetGroup;
            Slider slider = (Slider) row.slider;
            float valueTo = slider.getValueTo();
            if (value > valueTo) {
               value = valueTo;
            }

            slider.setValue(value);
            int offset = activity.currentOffset = (int) value;
            ((TextView) row.valueText).setText(ActivityEdgePanelSettings.formatDp(offset));
            if (activity.needsLayoutRefresh) {
               EdgeGestureViewModel viewModel = activity.getViewModel();
               int rotation = activity.getDisplayRotation();
               int side = rotation != 2 ? rotation : defaultRotation;
               int currentOffset = activity.currentOffset;
               viewModel.sendEvent(new SetOffsetEvent(side, currentOffset));
            } else {
               EdgeGestureViewModel viewModel = activity.getViewModel();
               int scaledOffset = activity.currentOffset;
               DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
               int heightPixels = displayMetrics.heightPixels;
               float heightDp = heightPixels / displayMetrics.density;
               float longSideDp = Math.max(displayMetrics.widthPixels, heightPixels) / displayMetrics.density;
               // Scale the offset from the screen height to the longer screen side.
               if (!(heightDp <= 0.0F) && !(longSideDp <= 0.0F)) {
                  scaledOffset = (int) (scaledOffset * longSideDp / heightDp);
                  if (scaledOffset < 0) {
                     scaledOffset = 0;
                  }
               }

               viewModel.sendEvent(new SetOffsetEvent(0, scaledOffset));
            }
            return;
         }
         case 13: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            ActivityEdgePanelSettingsBinding targetBindings = this.bindings;
            // Action 13 toggles the feature itself. Turning it on first asks whether function 25
            // needs a permission. If it does, that function's intent is launched through
            // storageLauncher, and the switch and view model stay unchanged. Turning the feature
            // off skips the check.
            boolean checked = targetBindings.featureOnOffGroup.switchButton.isChecked();
            boolean enabled = !checked;
            ActivityEdgePanelSettings targetActivity = this.activity;
            if (!checked && ActivityFunctionPermissionRequester.isPermissionNeeded(25)) {
               targetActivity.storageLauncher.launch(ActivityFunctionPermissionRequester.buildFunctionIntent(25, targetActivity));
            } else {
               // The selected side's trigger is switched as the header's switch shows.
               targetBindings.featureOnOffGroup.switchButton.setChecked(enabled);
               targetActivity.getViewModel().sendEvent(new ToggleEvent(enabled));
            }
            return;
         }
         default: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            // Any other action toggles separate positions per rotation. The new state is also
            // written to activity.needsLayoutRefresh, which decides how actions 11 and 12 send the
            // offset.
            if (!activity.isPremium()) {
               DialogUtil.showPremiumDialog(activity, "edge_gesture_separate_pos", activity.getString(StringResourceIds.lec_separate_pos_on_rotation));
            } else {
               boolean enabled = !((MySwitchButton) bindings.separatePosOnRotationGroup.switchButton).isChecked();
               activity.needsLayoutRefresh = enabled;
               ((MySwitchButton) bindings.separatePosOnRotationGroup.switchButton).setChecked(enabled);
               activity.getViewModel().sendEvent(new UseNewPlacementEvent(enabled));
            }
            return;
         }
      }
   }
}
