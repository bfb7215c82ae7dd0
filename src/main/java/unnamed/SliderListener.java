package unnamed;

import android.media.AudioManager;

import com.google.android.material.slider.Slider;

/**
 * A slider's change listener, chosen by kind. Kind 2: the volume dialog's four sliders (music,
 * alarm, notification, ring); a value the user sets becomes that stream's volume at once, with the
 * system's volume sound.
 */
public final class SliderListener implements Slider.OnChangeListener {
    private final Object target;
    private final int kind;

    public SliderListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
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
}
