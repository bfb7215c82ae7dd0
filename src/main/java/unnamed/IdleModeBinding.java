package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

/** The views of the idle-mode dialog's layout (dlg_main_floating_ball_idle_mode) that it binds. */
public final class IdleModeBinding {
    public Slider alphaSlider;
    public TextView alphaValue;
    public Slider timeSlider;
    public TextView timeValue;
    public ImageView previewIcon;
}
