/*
 * Radio button that can take its button tint from the current theme's Material colors.
 * setUseMaterialThemeColors switches between a lazily built, cached ColorStateList and no tint.
 * onAttachedToWindow reapplies the theme tint when the flag is on but no tint list is present.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.R;

public final class MaterialThemeRadioButton extends AppCompatRadioButton {

    public static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    /**
     * Rows are matched in order, and each of the four enabled/checked combinations takes the color
     * at the same index in colors; a negated attribute means that state must be absent.
     */
    public static final int[][] ENABLED_CHECKED_STATES = new int[][] {
            new int[]{ android.R.attr.state_enabled, android.R.attr.state_checked },
            new int[]{ android.R.attr.state_enabled, -android.R.attr.state_checked },
            new int[]{ -android.R.attr.state_enabled, android.R.attr.state_checked },
            new int[]{ -android.R.attr.state_enabled, -android.R.attr.state_checked }
    };
    public ColorStateList materialThemeColorsTintList;
    public boolean useMaterialThemeColors;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped when a tint list is already set, so an explicitly assigned tint is kept.
        if (useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and reused afterwards for this button instance.
        if (materialThemeColorsTintList == null) {
            int[] colors = new int[4];

            int colorControlActivated = ThemeColors.resolveColor(R.attr.colorControlActivated, this);
            int colorOnSurface = ThemeColors.resolveColor(R.attr.colorOnSurface, this);
            int colorSurface = ThemeColors.resolveColor(R.attr.colorSurface, this);

            // Each color is ThemeColors.layer over colorSurface with the factor shown. Enabled
            // checked uses colorControlActivated at 1, enabled unchecked uses colorOnSurface at
            // 0.54, and both disabled states use colorOnSurface at 0.38, so disabled looks the
            // same checked or not.
            colors[0] = ThemeColors.layer(1f, colorSurface, colorControlActivated);
            colors[1] = ThemeColors.layer(0.54f, colorSurface, colorOnSurface);
            colors[2] = ThemeColors.layer(0.38f, colorSurface, colorOnSurface);
            colors[3] = ThemeColors.layer(0.38f, colorSurface, colorOnSurface);

            materialThemeColorsTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        }
        return materialThemeColorsTintList;
    }

    public MaterialThemeRadioButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
