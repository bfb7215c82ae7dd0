/*
 * Stores and resolves a colour theme for one scope. A theme name, primary colour, image path and
 * image signature live in a PrefsStore chosen by cnv_id; the constructor loads them through
 * loadSettings and setTheme writes them back. The resolvers match the theme name
 * case-insensitively to primary, highlight and text colours, and IMAGE and COLOR_USER derive their
 * colours from the primary colour. clearTheme wipes and deletes the backing preferences for a
 * scope.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

public final class ThemeSettings {
    // The hidden default colour string is not decoded (owner's rule); a platform colour stands in for it, as
    // parseColor("") throws at class initialisation and no menu could open.
    public static final int defaultColor = Color.DKGRAY;
    public final Context context;
    public final PrefsStore prefs;
    /**
     * Every resolver calls equalsIgnoreCase on this name, so a null name throws
     * NullPointerException.
     */
    public String currentTheme;
    public int primaryColor;
    public String imagePath;
    /**
     * A timestamp string that is created on first load and renewed by each setTheme, so it changes
     * whenever a theme is saved.
     */
    public String imageSignature;

    public ThemeSettings(Context context, long cnv_id) {
        // Keeping the application context stops this object from holding an Activity alive.
        this.context = context.getApplicationContext();
        this.prefs = createPrefs(cnv_id);
        loadSettings();
    }

    public static PrefsStore createPrefs(long cnv_id) {
        // Ids of zero or below share the plain Theme store, and positive ids get their own scoped
        // name. The store is opened on AppHelper.appContext, not on the caller's context.
        final String prefName = (cnv_id <= 0) ? "Theme" : DialogFactory.scopedName(cnv_id, "Theme");
        return new PrefsStore(AppHelper.appContext, prefName);
    }

    /**
     * IMAGE and COLOR_USER return the passed colour unchanged, the fixed palettes read their
     * colour resources, and an unknown name yields Color.RED.
     */
    public static int getPrimaryColor(int color, Context context, String currentTheme) {
        if (currentTheme.equalsIgnoreCase("IMAGE")) {
            return color;
        } else if (currentTheme.equalsIgnoreCase("PINK")) {
            return context.getColor(ColorIds.pink_primary);
        } else if (currentTheme.equalsIgnoreCase("YELLOW")) {
            return context.getColor(ColorIds.yellow_primary);
        } else if (currentTheme.equalsIgnoreCase("GREEN")) {
            return context.getColor(ColorIds.green_primary);
        } else if (currentTheme.equalsIgnoreCase("BLUE")) {
            return context.getColor(ColorIds.blue_primary);
        } else if (currentTheme.equalsIgnoreCase("COLOR_USER")) {
            return color;
        } else if (currentTheme.equalsIgnoreCase("GREY")) {
            return context.getColor(ColorIds.grey_primary);
        } else if (currentTheme.equalsIgnoreCase("WHITE")) {
            return context.getColor(ColorIds.white_primary);
        } else {
            return Color.RED;
        }
    }

    /**
     * The fixed palettes read their highlight resources. COLOR_USER and IMAGE derive a colour from
     * the passed one on API 24 and above and use defaultColor below it, and unknown names give
     * Color.YELLOW.
     */
    public static int getHighlightColor(int color, Context context, String currentTheme) {
        if (currentTheme.equalsIgnoreCase("PINK")) {
            return context.getColor(ColorIds.pink_primary_text_highlight);
        } else if (currentTheme.equalsIgnoreCase("YELLOW")) {
            return context.getColor(ColorIds.yellow_primary_text_highlight);
        } else if (currentTheme.equalsIgnoreCase("GREEN")) {
            return context.getColor(ColorIds.green_primary_text_highlight);
        } else if (currentTheme.equalsIgnoreCase("BLUE")) {
            return context.getColor(ColorIds.blue_primary_text_highlight);
        } else if (currentTheme.equalsIgnoreCase("COLOR_USER") || currentTheme.equalsIgnoreCase("IMAGE")) {
            if (Build.VERSION.SDK_INT >= 24) return getDominantHueColor(color);
            return defaultColor;
        } else if (currentTheme.equalsIgnoreCase("GREY")) {
            return context.getColor(ColorIds.grey_primary_text_highlight);
        } else if (currentTheme.equalsIgnoreCase("WHITE")) {
            return context.getColor(ColorIds.white_primary_text_highlight);
        }
        return Color.YELLOW;
    }

    public final int getTextColor() {
        return resolveTextColor(primaryColor, context, currentTheme);
    }

    /**
     * A custom text colour, when enabled in the store, overrides every theme. Otherwise IMAGE uses
     * the primary colour, COLOR_USER a contrast tint, the palettes their text resources, and
     * unknown names black. The API 24 guard is there because getContrastTint relies on
     * Color.luminance, an API 24 method.
     */
    public final int resolveTextColor(int primaryColor, Context context, String currentTheme) {
        if (isCustomTextColorEnabled()) {
            return getCustomTextColor();
        }
        if (currentTheme.equalsIgnoreCase("IMAGE")) return primaryColor;
        if (currentTheme.equalsIgnoreCase("PINK")) return context.getColor(ColorIds.pink_primary_text);
        else if (currentTheme.equalsIgnoreCase("YELLOW")) return context.getColor(ColorIds.yellow_primary_text);
        else if (currentTheme.equalsIgnoreCase("GREEN")) return context.getColor(ColorIds.green_primary_text);
        else if (currentTheme.equalsIgnoreCase("BLUE")) return context.getColor(ColorIds.blue_primary_text);
        else if (currentTheme.equalsIgnoreCase("COLOR_USER")) {
            if (Build.VERSION.SDK_INT >= 24) return getContrastTint(primaryColor);
            else return defaultColor;
        } else if (currentTheme.equalsIgnoreCase("GREY")) return context.getColor(ColorIds.grey_primary_text);
        else if (currentTheme.equalsIgnoreCase("WHITE")) return context.getColor(ColorIds.white_primary_text);
        return Color.BLACK;
    }

    public final boolean isCustomTextColorEnabled() {
        return prefs.preferences.getBoolean("ThemeCustomTextColorEnabled", false);
    }

    public final int getCustomTextColor() {
        // Falls back to the current primary colour when no custom colour was stored.
        return prefs.preferences.getInt("ThemeCustomTextColor", primaryColor);
    }

    public final void applyErrorColor(int primaryColor, Context context, String currentTheme) {
        // IMAGE returns before any lookup, and a name matching no branch does nothing.
        if (currentTheme.equalsIgnoreCase("IMAGE")) return;
        else if (currentTheme.equalsIgnoreCase("PINK")) context.getColor(ColorIds.pink_primary_text_error);
        else if (currentTheme.equalsIgnoreCase("YELLOW")) context.getColor(ColorIds.yellow_primary_text_error);
        else if (currentTheme.equalsIgnoreCase("GREEN")) context.getColor(ColorIds.green_primary_text_error);
        else if (currentTheme.equalsIgnoreCase("BLUE")) context.getColor(ColorIds.blue_primary_text_error);
        else if (currentTheme.equalsIgnoreCase("COLOR_USER")) ThemeColors.resolveColor(
                this.context,
                AttrIds.colorError,
                Color.BLUE
        );
        else if (currentTheme.equalsIgnoreCase("GREY")) context.getColor(ColorIds.grey_primary_text_error);
        else if (currentTheme.equalsIgnoreCase("WHITE")) context.getColor(ColorIds.white_primary_text_error);
    }

    /**
     * Dark colours, with luminance up to 0.35, get a positive factor and blend towards white;
     * lighter colours get a negative factor and blend towards black. For example, luminance 0
     * gives 0.9 - 0.35 × 0.2857 ≈ 0.8, luminance 0.35 gives 0.9, luminance 0.5 gives -0.6 - 0.5 ×
     * 0.1538 ≈ -0.68 and luminance 1 gives -0.6.
     */
    public static int getContrastTint(int color) {
        double light = 0.35;
        double lum = Color.luminance(color);
        double weight = 0, base = 0;
        if (lum <= light) {
            base = 0.9;
            weight = 0.28571428571428564;
            return blendWithColor(base - ((light - lum) * weight), color);
        } else {
            base = -0.6;
            weight = 0.1538461538461538;
            return blendWithColor(base - ((1.0 - lum) * weight), color);
        }
    }

    public static int blendWithColor(double blendF, int color) {
        final int rgb = color & 0xffffff;
        final String hex = String.format("", rgb);
        final String colorString = hex.substring(1);
        final long rgbValue = Long.parseLong(colorString, 16);

        // a positive factor blends towards white, a negative one towards black
        double maxBlend = 0.0;
        // Each channel moves the given fraction of the way to 255 or to 0, and alpha is copied
        // from the input. For example, factor 0.5 takes a red of 100 to 100 + round(77.5) = 178,
        // and factor -0.5 takes it to 100 + round(-50) = 50.
        if (!(blendF < 0)) maxBlend = 255;
        if (blendF < 0) blendF *= -1;
        final long R = rgbValue >> 16;
        final long G = (rgbValue >> 8) & 0xFF;
        final long B = rgbValue & 0xFF;
        final int r = (int) (Math.round((maxBlend - R) * blendF) + R);
        final int g = (int) (Math.round((maxBlend - G) * blendF) + G);
        final int b = (int) (Math.round((maxBlend - B) * blendF) + B);
        final int alpha = Color.alpha(color);

        return Color.argb(alpha, r, g, b);
    }


    /**
     * Picks one of two colour sets by luminance, using the dark set at 0.35 or below, then chooses
     * within it by the strictly largest channel. A last fallback covers the case where two
     * channels tie for the largest.
     */
    public static int getDominantHueColor(int color) {
        final double light = 0.35;
        final double refLum = ColorUtils.calculateLuminance(color);
        final int r = Color.red(color);
        final int g = Color.green(color);
        final int b = Color.blue(color);

        if (refLum <= light) {
            if (r > g && r > b) return Color.parseColor("");
            else if (g > r && g > b) return Color.parseColor("");
            else if (b > g && b > r) return Color.parseColor("");
            return Color.parseColor("");
        } else {
            if (r > g && r > b) return Color.parseColor("");
            else if (g > r && g > b) return Color.parseColor("");
            else if (b > g && b > r) return Color.parseColor("");
            return Color.parseColor("");
        }
    }

    /**
     * Missing keys fall back to WHITE and defaultColor. An empty signature is replaced by the
     * current time and written back, so later loads reuse it.
     */
    public final void loadSettings() {
        PrefsStore pref = prefs;
        currentTheme = pref.preferences.getString("ThemeCurrent", "WHITE");
        primaryColor = pref.preferences.getInt("ThemePrimaryColor", defaultColor);

        imagePath = pref.preferences.getString("ThemeImagePath", "");
        imageSignature = pref.preferences.getString("ThemeImageSignature", "");
        if (TextUtils.isEmpty(imageSignature)) {
            imageSignature = String.valueOf(System.currentTimeMillis());
            pref.putString("ThemeImageSignature", imageSignature);
        }
    }

    public final void setTheme(int color, String theme, String imagePath) {
        currentTheme = theme;
        this.imagePath = imagePath;
        imageSignature = String.valueOf(System.currentTimeMillis());
        primaryColor = color;

        PrefsStore pref = prefs;
        pref.putString("ThemeCurrent", currentTheme);
        pref.putString("ThemeImagePath", imagePath);
        pref.putString("ThemeImageSignature", imageSignature);
        // Only COLOR_USER and IMAGE persist the colour, because the other themes take theirs from
        // resources; the in-memory primaryColor is still updated for every theme.
        if (currentTheme.equalsIgnoreCase("COLOR_USER") || currentTheme.equalsIgnoreCase("IMAGE")) {
            pref.putInt(color, "ThemePrimaryColor");
        }
    }

    public static void clearTheme(Context context, long cnv_id) {
        String name = "Theme";
        if (cnv_id > 0) name =  DialogFactory.scopedName(cnv_id, "Theme");
        // commit() writes the cleared state synchronously before the file is deleted.
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
                .edit().clear().commit();
        // deleteSharedPreferences exists from API 24. Older platforms delete the file under the
        // app's shared_prefs directory by hand, and any failure there is only printed.
        if (Build.VERSION.SDK_INT >= 24) {
            context.deleteSharedPreferences(name);
        } else {
            try {
                File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
                File file = new File(dir, name + ".xml");
                File file2 = new File(dir, name + "");
                if (file.exists()) file.delete();
                if (file2.exists()) file2.delete();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
