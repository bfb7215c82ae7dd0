package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;

/**
 * Menu editor callbacks by kind: 9 labels the opacity slider as a percentage ("75%"); 8 keeps the
 * editor's root clear of the system bars and cutout at the sides and bottom.
 */
public final class SimpleCallback implements LabelFormatter, OnApplyWindowInsetsListener {
    public final int kind;
    /** The window-insets role is InsetsListener's (its kind matters only to its dialog roles). */
    private final InsetsListener insetsListener = new InsetsListener(0);

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%d%%", (int) value);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return insetsListener.onApplyWindowInsets(v, insets);
    }
}
