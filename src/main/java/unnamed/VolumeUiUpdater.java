package unnamed;

/**
 * The sound settings dialog's volume slider on the UI thread (kinds 0 and 1 alike): its range
 * becomes 0..the stream's maximum and its value the chosen volume, kept inside that range.
 */
public final class VolumeUiUpdater implements Runnable {
    public final DispatchHandler handler;
    public final int maxVolume;
    public final int kind;

    public VolumeUiUpdater(DispatchHandler handler, int maxVolume, int kind) {
        this.handler = handler;
        this.maxVolume = maxVolume;
        this.kind = kind;
    }

    @Override
    public void run() {
        SoundSettingsDialogFragment dialog = (SoundSettingsDialogFragment) handler.owner;
        if (dialog.volumeSlider == null) {
            return;
        }
        int max = Math.max(1, maxVolume);
        dialog.volumeSlider.setValueFrom(0.0f);
        dialog.volumeSlider.setValueTo(max);
        dialog.volumeSlider.setStepSize(1.0f);
        dialog.volumeSlider.setValue(Math.max(0, Math.min(max, dialog.soundVolume)));
    }
}
