package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.color.DynamicColorsOptions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's theme choices applied to its activities: night mode and dynamic colour once at start,
 * then per activity either the pure-black theme or the overlay style of the chosen colour theme.
 * The colour themes are ThemePalettes' list, indexed here by key.
 */
public final class ThemeRegistry {
    /** Colour themes by key, in ThemePalettes order. */
    public static final Map<String, ThemeColor> themes = new LinkedHashMap<>();
    /** Overlay style of each colour theme, by key. */
    public static final Map<String, Integer> themeStyles = new LinkedHashMap<>();

    static {
        for (Object palette : (Iterable<?>) ThemePalettes.themes) {
            ThemeColor theme = (ThemeColor) palette;
            themes.put(theme.key, theme);
            themeStyles.put(theme.key, theme.styleRes);
        }
    }

    private ThemeRegistry() {
    }

    /**
     * Called from Application.onCreate: sets the stored night mode (auto night forces mode 2, as
     * in BaseActivity.applyNightMode) and lets Material recolour every activity with the wallpaper
     * colours while the user has dynamic colour on.
     */
    public static void initialize(Application application) {
        FeatureSettings2 prefs = AppPreferences2.instance;
        AppCompatDelegate.setDefaultNightMode(prefs.isAutoNight() ? 2 : prefs.getNightMode());
        DynamicColorsOptions options = new DynamicColorsOptions.Builder()
                .setPrecondition((activity, theme) -> AppPreferences2.instance.isDynamicColor())
                .build();
        DynamicColors.applyToActivitiesIfAvailable(application, options);
    }

    /**
     * Must run before the activity's window is built (before super.onCreate). Pure black wins over
     * a colour theme; the default theme and an unknown key leave the manifest theme as it is.
     */
    public static void applyTo(Activity activity) {
        FeatureSettings2 prefs = AppPreferences2.instance;
        if (prefs.isPureDarkEnabled()) {
            activity.setTheme(StyleRes.AppTheme_PureDark);
            return;
        }
        if (prefs.isDefaultTheme()) {
            return;
        }
        String name = prefs.getThemeColorName();
        Integer style = TextUtils.isEmpty(name) ? null : themeStyles.get(name);
        if (style != null && style > 0) {
            activity.getTheme().applyStyle(style, true);
        }
    }
}
