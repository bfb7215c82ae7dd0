/*
 * Dialog screen with four sliders for music, alarm, notification and ring volume. onCreate fetches
 * the AudioManager. onCreateDialog inflates the layout, sets each slider from its stream's
 * current, minimum and maximum volume, and attaches one shared listener. onDestroy drops the
 * AudioManager and releases any cleanup handle. If the AudioManager is missing when the dialog is
 * built, the sliders stay unset.
 */
package unnamed;

import android.app.Dialog;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.slider.Slider;

public class VolumeControlDialog extends AlertDialogBuilder {
    public static final int INITIAL_STATE = 0;
    public AudioManager audioManager;
    public View dialogView;
    public CleanupHandle cleanupTask;
    public Slider musicSlider;
    public Slider alarmSlider;
    public Slider notificationSlider;
    public Slider ringSlider;
    /**
     * A single listener, created with mode 2, is shared by all four sliders.
     */
    public final SliderListener volumeChangeListener = new SliderListener(this, 2);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The service is looked up through the application context, not the hosting activity.
        this.audioManager = (AudioManager) AppHelper.appContext.getApplicationContext().getSystemService("audio");
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        this.dialogView = getActivity().getLayoutInflater().inflate(LayoutRes.dlg_main_volume_control, null);
        // contentView is set before the superclass builds the dialog at the end of this method.
        this.contentView = this.dialogView;
        AudioManager audioManager = this.audioManager;
        if (audioManager != null) {
            // Stream 3 is AudioManager.STREAM_MUSIC. Likewise 4 is alarm, 5 is notification and 2
            // is ring, each matched to its slider below.
            int streamMaxVolume = audioManager.getStreamMaxVolume(3);
            int streamVolume = this.audioManager.getStreamVolume(3);
            this.musicSlider = (Slider) this.dialogView.findViewById(ResourceIds.music_volume);
            // getStreamMinVolume exists only from API 28, so older versions pass 0 as the minimum,
            // along with the current and maximum volume.
            int streamMinVolume = Build.VERSION.SDK_INT >= 28 ? this.audioManager.getStreamMinVolume(3) : 0;
            AdHelper.setSliderValue(this.musicSlider, streamVolume, streamMinVolume, streamMaxVolume);
            // 2 is LabelFormatter.LABEL_GONE, so no value label is shown on the slider.
            this.musicSlider.setLabelBehavior(2);
            this.musicSlider.addOnChangeListener(this.volumeChangeListener);
            int streamMaxVolume2 = this.audioManager.getStreamMaxVolume(4);
            int streamVolume2 = this.audioManager.getStreamVolume(4);
            this.alarmSlider = (Slider) this.dialogView.findViewById(ResourceIds.alarm_volume);
            int streamMinVolume2 = Build.VERSION.SDK_INT >= 28 ? this.audioManager.getStreamMinVolume(4) : 0;
            AdHelper.setSliderValue(this.alarmSlider, streamVolume2, streamMinVolume2, streamMaxVolume2);
            this.alarmSlider.setLabelBehavior(2);
            this.alarmSlider.addOnChangeListener(this.volumeChangeListener);
            int streamMaxVolume3 = this.audioManager.getStreamMaxVolume(5);
            int streamVolume3 = this.audioManager.getStreamVolume(5);
            this.notificationSlider = (Slider) this.dialogView.findViewById(ResourceIds.notification_volume);
            int streamMinVolume3 = Build.VERSION.SDK_INT >= 28 ? this.audioManager.getStreamMinVolume(5) : 0;
            AdHelper.setSliderValue(this.notificationSlider, streamVolume3, streamMinVolume3, streamMaxVolume3);
            this.notificationSlider.setLabelBehavior(2);
            this.notificationSlider.addOnChangeListener(this.volumeChangeListener);
            int streamMaxVolume4 = this.audioManager.getStreamMaxVolume(2);
            int streamVolume4 = this.audioManager.getStreamVolume(2);
            this.ringSlider = (Slider) this.dialogView.findViewById(ResourceIds.ring_volume);
            int streamMinVolume4 = Build.VERSION.SDK_INT >= 28 ? this.audioManager.getStreamMinVolume(2) : 0;
            AdHelper.setSliderValue(this.ringSlider, streamVolume4, streamMinVolume4, streamMaxVolume4);
            this.ringSlider.setLabelBehavior(2);
            this.ringSlider.addOnChangeListener(this.volumeChangeListener);
        }
        return super.onCreateDialog(bundle);
    }

    @Override
    public final void onDestroy() {
        Logger3.d("", "onDestroy()");
        // With audioManager cleared, a later onCreateDialog skips all slider setup.
        this.audioManager = null;
        // The cleanup handle is optional, and release runs only when one was assigned.
        CleanupHandle handle = this.cleanupTask;
        if (handle != null) {
            handle.release();
        }
        super.onDestroy();
    }
}
