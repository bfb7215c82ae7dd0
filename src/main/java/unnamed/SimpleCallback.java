package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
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
    private int[] basePadding;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%d%%", (int) value);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        if (basePadding == null) {
            basePadding = new int[]{v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()};
        }
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        v.setPadding(basePadding[0] + bars.left, basePadding[1], basePadding[2] + bars.right, basePadding[3] + bars.bottom);
        return insets;
    }
}
