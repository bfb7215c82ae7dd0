package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.widget.MySwitchButton;

public final class EdgePanelClickListener implements View.OnClickListener {
   public final int action;
   public final ActivityEdgePanelSettings activity;
   public final SettingsBindings bindings;

   public EdgePanelClickListener(SettingsBindings bindings, ActivityEdgePanelSettings activity, int action) {
      this.action = action;
      this.bindings = bindings;
      this.activity = activity;
   }

   public EdgePanelClickListener(ActivityEdgePanelSettings activity, SettingsBindings bindings, int action) {
      this.action = action;
      this.activity = activity;
      this.bindings = bindings;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      int defaultRotation = 0;
      SettingsBindings bindings = this.bindings;
      ActivityEdgePanelSettings activity = this.activity;
      switch (action) {
         case 0: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(activity), null, null, new EdgeSettingsTask(2, bindings, activity, null), 3);
            return;
         }
         case 1: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            float stepSize = ((Slider) bindings.alphaRow.slider).getStepSize();
            Slider slider = (Slider) bindings.alphaRow.slider;
            float value = slider.getValue() - stepSize;
            float valueFrom = slider.getValueFrom();
            ActivityEdgePanelSettings.onAlphaSliderChanged(bindings, activity, (int) (value < valueFrom ? valueFrom : value));
            return;
         }
         case 2: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            float stepSize = ((Slider) bindings.alphaRow.slider).getStepSize();
            Slider slider = (Slider) bindings.alphaRow.slider;
            float value = slider.getValue() + stepSize;
            float valueTo = slider.getValueTo();
            ActivityEdgePanelSettings.onAlphaSliderChanged(bindings, activity, (int) (value > valueTo ? valueTo : value));
            return;
         }
         case 3: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            if (!activity.isFeatureUnlocked()) {
               FeatureDialogs.showLockedFeature(activity, "edge_gesture_auto_hide_app", activity.getString(StringResourceIds.lec_auto_hide_in_apps));
            } else {
               CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(activity), null, null, new EdgeSettingsTask(0, bindings, activity, null), 3);
            }
            return;
         }
         case 4: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            if (!activity.isFeatureUnlocked()) {
               FeatureDialogs.showLockedFeature(activity, "edge_gesture_auto_show_app", activity.getString(StringResourceIds.lec_auto_show_in_apps));
            } else {
               CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(activity), null, null, new EdgeSettingsTask(1, bindings, activity, null), 3);
            }
            return;
         }
         case 5: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            if (!activity.isFeatureUnlocked()) {
               FeatureDialogs.showLockedFeature(activity, "edge_gesture_hide_in_p", activity.getString(StringResourceIds.lec_auto_hide_in_portrait));
            } else {
               boolean enabled = !((MySwitchButton) bindings.hidePortraitRow.switchView).isChecked();
               ((MySwitchButton) bindings.hidePortraitRow.switchView).setChecked(enabled);
               activity.getViewModel().sendEvent(new AutoHidePortraitEvent(enabled));
            }
            return;
         }
         case 6: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            if (!activity.isFeatureUnlocked()) {
               FeatureDialogs.showLockedFeature(activity, "edge_gesture_hide_in_l", activity.getString(StringResourceIds.lec_auto_hide_in_landscape));
            } else {
               boolean enabled = !((MySwitchButton) bindings.hideLandscapeRow.switchView).isChecked();
               ((MySwitchButton) bindings.hideLandscapeRow.switchView).setChecked(enabled);
               activity.getViewModel().sendEvent(new AutoHideLandscapeEvent(enabled));
            }
            return;
         }
         case 7: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            float stepSize = ((Slider) bindings.widthRow.slider).getStepSize();
            Slider slider = (Slider) bindings.widthRow.slider;
            float value = slider.getValue() - stepSize;
            float valueFrom = slider.getValueFrom();
            ActivityEdgePanelSettings.onWidthSliderChanged(bindings, activity, (int) (value < valueFrom ? valueFrom : value));
            return;
         }
         case 8: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            float stepSize = ((Slider) bindings.widthRow.slider).getStepSize();
            Slider slider = (Slider) bindings.widthRow.slider;
            float value = slider.getValue() + stepSize;
            float valueTo = slider.getValueTo();
            ActivityEdgePanelSettings.onWidthSliderChanged(bindings, activity, (int) (value > valueTo ? valueTo : value));
            return;
         }
         case 9: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            float stepSize = ((Slider) bindings.thicknessRow.slider).getStepSize();
            Slider slider = (Slider) bindings.thicknessRow.slider;
            float value = slider.getValue() - stepSize;
            float valueFrom = slider.getValueFrom();
            ActivityEdgePanelSettings.onThicknessSliderChanged(bindings, activity, (int) (value < valueFrom ? valueFrom : value));
            return;
         }
         case 10: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            float stepSize = ((Slider) bindings.thicknessRow.slider).getStepSize();
            Slider slider = (Slider) bindings.thicknessRow.slider;
            float value = slider.getValue() + stepSize;
            float valueTo = slider.getValueTo();
            ActivityEdgePanelSettings.onThicknessSliderChanged(bindings, activity, (int) (value > valueTo ? valueTo : value));
            return;
         }
         case 11: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            float value = ((Slider) bindings.offsetRow.slider).getValue() - 1.0F;
            SliderRowBinding row = bindings.offsetRow;
            Slider slider = (Slider) row.slider;
            float valueFrom = slider.getValueFrom();
            if (value < valueFrom) {
               value = valueFrom;
            }

            slider.setValue(value);
            int offset = activity.currentOffset = (int) value;
            ((TextView) row.valueLabel).setText(ActivityEdgePanelSettings.formatDp(offset));
            if (activity.needsLayoutRefresh) {
               EdgeGestureViewModel viewModel = activity.getViewModel();
               int rotation = activity.getDisplayRotation();
               int side = rotation != 2 ? rotation : defaultRotation;
               int currentOffset = activity.currentOffset;
               viewModel.sendEvent(new OffsetEvent(side, currentOffset));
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

               viewModel.sendEvent(new OffsetEvent(0, scaledOffset));
            }
            return;
         }
         case 12: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            float value = ((Slider) bindings.offsetRow.slider).getValue() + 1.0F;
            SliderRowBinding row = bindings.offsetRow;
            Slider slider = (Slider) row.slider;
            float valueTo = slider.getValueTo();
            if (value > valueTo) {
               value = valueTo;
            }

            slider.setValue(value);
            int offset = activity.currentOffset = (int) value;
            ((TextView) row.valueLabel).setText(ActivityEdgePanelSettings.formatDp(offset));
            if (activity.needsLayoutRefresh) {
               EdgeGestureViewModel viewModel = activity.getViewModel();
               int rotation = activity.getDisplayRotation();
               int side = rotation != 2 ? rotation : defaultRotation;
               int currentOffset = activity.currentOffset;
               viewModel.sendEvent(new OffsetEvent(side, currentOffset));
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

               viewModel.sendEvent(new OffsetEvent(0, scaledOffset));
            }
            return;
         }
         case 13: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            SettingsBindings targetBindings = this.bindings;
            boolean checked = targetBindings.permissionRow.switchView.isChecked();
            boolean enabled = !checked;
            ActivityEdgePanelSettings targetActivity = this.activity;
            if (!checked && ActivityFunctionPermissionRequester.requiresPermission(25)) {
               targetActivity.storageLauncher.launch(ActivityFunctionPermissionRequester.buildFunctionIntent(25, targetActivity));
            } else {
               CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(targetActivity), null, null, new OneTimeDowngradeAction(targetActivity, enabled, targetBindings, null, 0), 3);
            }
            return;
         }
         default: {
            int noResult = ActivityEdgePanelSettings.NO_RESULT;
            if (!activity.isFeatureUnlocked()) {
               FeatureDialogs.showLockedFeature(activity, "edge_gesture_separate_pos", activity.getString(StringResourceIds.lec_separate_pos_on_rotation));
            } else {
               boolean enabled = !((MySwitchButton) bindings.separatePositionRow.switchView).isChecked();
               activity.needsLayoutRefresh = enabled;
               ((MySwitchButton) bindings.separatePositionRow.switchView).setChecked(enabled);
               activity.getViewModel().sendEvent(new UseNewPlacementEvent(enabled));
            }
            return;
         }
      }
   }
}
