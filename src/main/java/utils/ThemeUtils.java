package utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Colours of the context's theme.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The colour the theme gives attr, or defaultColor when the theme has none. */
    public static int getColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    public static int resolveColor(Context context, int attr, int defaultColor) {
        return getColor(context, attr, defaultColor);
    }
}
