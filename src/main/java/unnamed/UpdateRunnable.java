/*
 * run pushes one EdgeTriggerConfig into the settings binding, and it also writes
 * needsLayoutRefresh and currentOffset back to the activity so that later slider handling starts
 * from the same values. Length and offset come from the per-rotation maps when that mode is on and
 * an entry exists, and from the shared values otherwise. Each slider is clamped to its range while
 * its text shows the raw value.
 */
package unnamed;

import android.view.View;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;
import com.obvania.buttonmaster.item.ButtonItem;

import java.util.Map;

/**
 * The edge panel screen's UI update from one state (TaskCollector kind 2): the on/off switch, the
 * trigger's length, thickness, offset, colour, opacity and sensitivity, the visibility switches and
 * the gesture actions of the selected side. Settings rows are dimmed while the feature is off.
 */
public final class UpdateRunnable implements Runnable {
    public final ActivityEdgePanelSettingsBinding binding;
    public final boolean featureActive;
    public final ActivityEdgePanelSettings activity;
    public final EdgeState state;
    public final EdgeTriggerConfig config;

    public UpdateRunnable(ActivityEdgePanelSettingsBinding binding, boolean featureActive, ActivityEdgePanelSettings activity,
                          EdgeState state, EdgeTriggerConfig config) {
        this.binding = binding;
        this.featureActive = featureActive;
        this.activity = activity;
        this.state = state;
        this.config = config;
    }

    @Override
    public void run() {
        binding.featureOnOffGroup.switchButton.setChecked(config.isEnabled());
        // The switch shows the stored enabled flag, while the dimming follows featureActive, which
        // is passed in on its own.
        binding.settingsContainer.setAlpha(featureActive ? 1.0f : 0.6f);

        // Per-rotation values apply when positions are kept per rotation (rotation 2 shares 0's).
        boolean perRotation = config.getSeparatePosOnRotation();
        activity.needsLayoutRefresh = perRotation;
        int rotation = activity.getDisplayRotation();
        if (rotation == 2) {
            rotation = 0;
        }
        // A rotation with no entry in the map falls back to the shared value, even when positions
        // are kept per rotation.
        int length = valueFor(config.getHeightByRotation(), rotation, config.getHeightDp(), perRotation);
        int offset = valueFor(config.getYOffsetByRotation(), rotation, config.getYOffsetDp(), perRotation);

        setSlider(binding.triggerHeightGroup, length, length + "dp");
        setSlider(binding.triggerWidthGroup, config.getWidthDp(), config.getWidthDp() + "dp");
        setSlider(binding.triggerAlphaGroup, config.getAlpha(), config.getAlpha() + "%");
        activity.currentOffset = offset;
        // The offset slider's maximum depends on the length picked just above, so this comes after
        // the length is known.
        activity.updateOffsetSlider(activity.getMaxOffsetDp(length), offset);
        // Setting the top byte forces full opacity, so 0x3300FF00 shows as 0xFF00FF00; opacity has
        // its own slider.
        binding.triggerColorGroup.colorPanel.setColor(config.getColor() | 0xFF000000);

        // Thresholds run from 150 dp (0%) down to 20 dp (100%).
        int threshold = config.getSwipeThresholdDp();
        // Integer division truncates: 85 dp gives 65*100/130 = 50%, and 86 dp gives 6400/130 =
        // 49%.
        int percent = (150 - threshold) * 100 / 130;
        binding.swipeSensitivityGroup.actionButton.setText(ActivityEdgePanelSettings.sensitivityLabel(activity, threshold, percent));

        binding.separatePosOnRotationGroup.switchButton.setChecked(perRotation);
        binding.hideInPortraitGroup.switchButton.setChecked(config.getHideInPortrait());
        binding.hideInLandscapeGroup.switchButton.setChecked(config.getHideInLandscape());

        setAction(binding.tapGroup, config.getActionTap());
        setAction(binding.longPressGroup, config.getActionLongPress());
        setAction(binding.swipeUpGroup, config.getActionSwipeUp());
        setAction(binding.swipeDownGroup, config.getActionSwipeDown());
        setAction(binding.swipeInwardGroup, config.getActionSwipeInward());

        ActivityEdgePanelSettings.updateLeftSwitch(activity);
        ActivityEdgePanelSettings.updateRightSwitch(activity);
    }

    private static int valueFor(Map<Integer, Integer> byRotation, int rotation, int shared, boolean perRotation) {
        // With per-rotation mode off the map is not read at all.
        Integer value = perRotation ? byRotation.get(rotation) : null;
        return value != null ? value : shared;
    }

    private static void setSlider(SliderRowBinding row, int value, String text) {
        // Keeps the value inside the slider's range; a 300 dp value on a slider ending at 200 sets
        // 200 while the text still reads "300dp".
        float clamped = Math.max(row.slider.getValueFrom(), Math.min(row.slider.getValueTo(), value));
        row.slider.setValue(clamped);
        row.valueText.setText(text);
    }

    private void setAction(ActionRowBinding row, ButtonItem item) {
        // A null item shows the "not set" label; the icon is hidden for every row either way.
        row.actionButton.setText(item != null ? item.getLabel() : activity.getString(StringResourceIds.lec_action_not_set));
        row.icon.setVisibility(View.GONE);
    }
}
