package unnamed;

import android.media.AudioManager;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;

/**
 * A slider's change listener, chosen by kind. Kind 2: the volume dialog's four sliders (music,
 * alarm, notification, ring); a value the user sets becomes that stream's volume at once, with the
 * system's volume sound. The edge panel settings' sliders (ActivityEdgePanelSettings, binding
 * given): kind 0 opacity, 1 length, 2 thickness; without a kind, the trigger offset.
 */
public final class SliderListener implements Slider.OnChangeListener {
    private final Object target;
    private final int kind;
    // The edge panel settings' binding, or null for the volume dialog.
    private final ActivityEdgePanelSettingsBinding binding;

    public SliderListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.binding = null;
    }

    public SliderListener(ActivityEdgePanelSettingsBinding binding, ActivityEdgePanelSettings activity, int kind) {
        this.target = activity;
        this.kind = kind;
        this.binding = binding;
    }

    /** The trigger offset slider (kind -1). */
    public SliderListener(ActivityEdgePanelSettings activity, ActivityEdgePanelSettingsBinding binding) {
        this(binding, activity, -1);
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (binding != null) {
            if (fromUser) {
                onEdgeSliderChange((ActivityEdgePanelSettings) target, (int) value);
            }
            return;
        }
        if (kind != 2 || !fromUser) {
            return;
        }
        VolumeControlDialog dialog = (VolumeControlDialog) target;
        AudioManager audioManager = dialog.audioManager;
        if (audioManager == null) {
            return;
        }
        int stream;
        if (slider == dialog.musicSlider) {
            stream = AudioManager.STREAM_MUSIC;
        } else if (slider == dialog.alarmSlider) {
            stream = AudioManager.STREAM_ALARM;
        } else if (slider == dialog.notificationSlider) {
            stream = AudioManager.STREAM_NOTIFICATION;
        } else if (slider == dialog.ringSlider) {
            stream = AudioManager.STREAM_RING;
        } else {
            return;
        }
        try {
            audioManager.setStreamVolume(stream, Math.round(value), AudioManager.FLAG_PLAY_SOUND);
        } catch (SecurityException e) {
            // Changing the ring or notification volume in Do Not Disturb needs policy access.
            Logger3.error("VolumeControlDialog", e.getMessage());
        }
    }

    private void onEdgeSliderChange(ActivityEdgePanelSettings activity, int value) {
        switch (kind) {
            case 0:
                ActivityEdgePanelSettings.onAlphaSliderChanged(binding, activity, value);
                return;
            case 1:
                ActivityEdgePanelSettings.onWidthSliderChanged(binding, activity, value);
                return;
            case 2:
                ActivityEdgePanelSettings.onThicknessSliderChanged(binding, activity, value);
                return;
            default: {
                // As the offset buttons do: the side is the display rotation (2 counts as 0) while the
                // layout follows the rotation, else 0.
                activity.currentOffset = value;
                ((TextView) binding.triggerOffsetGroup.valueText).setText(ActivityEdgePanelSettings.formatDp(value));
                int rotation = activity.getDisplayRotation();
                int side = activity.needsLayoutRefresh ? (rotation != 2 ? rotation : 0) : 0;
                activity.getViewModel().sendEvent(new SetOffsetEvent(side, value));
            }
        }
    }
}
