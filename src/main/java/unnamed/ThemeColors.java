package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Colours read from the current theme, through Material's MaterialColors: the colour of a theme
 * attribute (with a fallback for themes that lack it), and a colour laid over another with an
 * alpha.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The theme colour of attr, or defaultColor when the context's theme does not define it. */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    /** The theme colour of attr for the view's context; throws when the theme lacks it. */
    public static int resolveColor(int attr, View view) {
        return MaterialColors.getColor(view, attr);
    }

    public static int getAttrColor(Context context, int attr, int defaultColor) {
        return resolveColor(context, attr, defaultColor);
    }

    public static int getColor(Context context, int attr, int defaultColor) {
        return resolveColor(context, attr, defaultColor);
    }

    public static int getThemeColor(Context context, int attr, int defaultColor) {
        return resolveColor(context, attr, defaultColor);
    }

    public static int resolveThemeColor(Context context, int attr, int defaultColor) {
        return resolveColor(context, attr, defaultColor);
    }

    public static int resolveAttrColor(Context context, int attr, int defaultColor) {
        return resolveColor(context, attr, defaultColor);
    }

    /** overlayColor at overlayAlpha composited over backgroundColor. */
    public static int layer(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
