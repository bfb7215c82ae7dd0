package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.slider.Slider;
import com.obvania.buttonmaster.ui.ActivityFreeformSettings;

/**
 * Draws the freeform window preview of ActivityFreeformSettings: inside a screen of
 * screenWidth x screenHeight pixels (offset by margin), the preview window takes the sliders'
 * width and height percentages and sits at their x and y percentages.
 */
public final class PreviewWindowHelper implements Runnable {
    public final int screenWidth;
    public final int screenHeight;
    public final int margin;
    public final ActivityFreeformSettings activity;

    public PreviewWindowHelper(int screenWidth, int screenHeight, int margin, ActivityFreeformSettings activity) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.margin = margin;
        this.activity = activity;
    }

    @Override
    public void run() {
        FreeformSettingsBinding binding = activity.binding;
        if (binding == null) {
            return;
        }
        int widthPercent = (int) ((Slider) binding.widthSlider).getValue();
        int heightPercent = (int) ((Slider) binding.heightSlider).getValue();
        int posXPercent = (int) ((Slider) binding.posXSlider).getValue();
        int posYPercent = (int) ((Slider) binding.posYSlider).getValue();
        View window = binding.previewWindow;
        ViewGroup.LayoutParams params = window.getLayoutParams();
        params.width = Math.max(1, screenWidth * widthPercent / 100);
        params.height = Math.max(1, screenHeight * heightPercent / 100);
        window.setLayoutParams(params);
        window.setTranslationX(margin + screenWidth * posXPercent / 100f);
        window.setTranslationY(margin + screenHeight * posYPercent / 100f);
    }
}
