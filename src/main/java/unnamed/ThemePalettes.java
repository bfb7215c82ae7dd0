/*
 * Holds the app's selectable color themes and the composables that pick a color scheme and wrap UI
 * content in a Material 3 theme. Twelve ThemeColor entries are built once into a list and indexed
 * by key in themesByKey. Two fixed ColorSchemes, one dark and one light, are the fallbacks when no
 * dynamic color is used. ApplyTheme chooses a system dynamic scheme on API 31 and above or one of
 * those fallbacks, registers a window side effect for the chosen scheme outside layout previews,
 * and calls MaterialTheme around the content. ThemeInputPanel keeps four remembered states that a
 * launched effect receives, shows nothing until the ready flag is true, and then routes to a
 * high-contrast scheme, to ApplyTheme, or to a scheme resolved from the stored theme key.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.obvania.buttonmaster.free.R;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Has only static members and is not instantiated. Static initializers run in textual order, so
 * themes is built first, then the block that indexes it, then the two fixed schemes. Moving the
 * static block above themes would make it iterate a null list.
 */
public abstract class ThemePalettes {
    /**
     * Each entry takes a key, a name string resource, a style overlay and a ColorRoles of 29 color
     * resources. The roles come in one fixed order, from primary through surfaceContainerHighest,
     * and a new theme must keep that order for the roles to line up. The trailing boolean is false
     * only for the first entry, mint, and true for the other eleven. Keys must stay distinct,
     * because themesByKey keeps only the last entry for a repeated key.
     */
    public static final List themes = kotlin.collections.CollectionsKt.listOf(new ThemeColor[]{
            new ThemeColor("mint", StringRes.theme_mint, R.style.AppTheme_Overlay_Theme1, new ColorRoles(ColorResources2.md_theme_1_primary, ColorResources2.md_theme_1_onPrimary, ColorResources2.md_theme_1_primaryContainer, ColorResources2.md_theme_1_onPrimaryContainer, ColorResources2.md_theme_1_secondary, ColorResources2.md_theme_1_onSecondary, ColorResources2.md_theme_1_secondaryContainer, ColorResources2.md_theme_1_onSecondaryContainer, ColorResources2.md_theme_1_tertiary, ColorResources2.md_theme_1_onTertiary, ColorResources2.md_theme_1_tertiaryContainer, ColorResources2.md_theme_1_onTertiaryContainer, ColorResources2.md_theme_1_error, ColorResources2.md_theme_1_onError, ColorResources2.md_theme_1_errorContainer, ColorResources2.md_theme_1_onErrorContainer, ColorResources2.md_theme_1_background, ColorResources2.md_theme_1_onBackground, ColorResources2.md_theme_1_surface, ColorResources2.md_theme_1_onSurface, ColorResources2.md_theme_1_surfaceVariant, ColorResources2.md_theme_1_onSurfaceVariant, ColorResources2.md_theme_1_outline, ColorResources2.md_theme_1_outlineVariant, ColorResources2.md_theme_1_inverseSurface, ColorResources2.md_theme_1_inverseOnSurface, ColorResources2.md_theme_1_inversePrimary, ColorResources2.md_theme_1_surfaceContainerLow, ColorResources2.md_theme_1_surfaceContainerHighest), false),
            new ThemeColor("forest", StringRes.theme_forest, R.style.AppTheme_Overlay_Theme2, new ColorRoles(ColorResources2.md_theme_2_primary, ColorResources2.md_theme_2_onPrimary, ColorResources2.md_theme_2_primaryContainer, ColorResources2.md_theme_2_onPrimaryContainer, ColorResources2.md_theme_2_secondary, ColorResources2.md_theme_2_onSecondary, ColorResources2.md_theme_2_secondaryContainer, ColorResources2.md_theme_2_onSecondaryContainer, ColorResources2.md_theme_2_tertiary, ColorResources2.md_theme_2_onTertiary, ColorResources2.md_theme_2_tertiaryContainer, ColorResources2.md_theme_2_onTertiaryContainer, ColorResources2.md_theme_2_error, ColorResources2.md_theme_2_onError, ColorResources2.md_theme_2_errorContainer, ColorResources2.md_theme_2_onErrorContainer, ColorResources2.md_theme_2_background, ColorResources2.md_theme_2_onBackground, ColorResources2.md_theme_2_surface, ColorResources2.md_theme_2_onSurface, ColorResources2.md_theme_2_surfaceVariant, ColorResources2.md_theme_2_onSurfaceVariant, ColorResources2.md_theme_2_outline, ColorResources2.md_theme_2_outlineVariant, ColorResources2.md_theme_2_inverseSurface, ColorResources2.md_theme_2_inverseOnSurface, ColorResources2.md_theme_2_inversePrimary, ColorResources2.md_theme_2_surfaceContainerLow, ColorResources2.md_theme_2_surfaceContainerHighest), true),
            new ThemeColor("ruby", StringRes.theme_ruby, R.style.AppTheme_Overlay_Theme3, new ColorRoles(ColorResources2.md_theme_3_primary, ColorResources2.md_theme_3_onPrimary, ColorResources2.md_theme_3_primaryContainer, ColorResources2.md_theme_3_onPrimaryContainer, ColorResources2.md_theme_3_secondary, ColorResources2.md_theme_3_onSecondary, ColorResources2.md_theme_3_secondaryContainer, ColorResources2.md_theme_3_onSecondaryContainer, ColorResources2.md_theme_3_tertiary, ColorResources2.md_theme_3_onTertiary, ColorResources2.md_theme_3_tertiaryContainer, ColorResources2.md_theme_3_onTertiaryContainer, ColorResources2.md_theme_3_error, ColorResources2.md_theme_3_onError, ColorResources2.md_theme_3_errorContainer, ColorResources2.md_theme_3_onErrorContainer, ColorResources2.md_theme_3_background, ColorResources2.md_theme_3_onBackground, ColorResources2.md_theme_3_surface, ColorResources2.md_theme_3_onSurface, ColorResources2.md_theme_3_surfaceVariant, ColorResources2.md_theme_3_onSurfaceVariant, ColorResources2.md_theme_3_outline, ColorResources2.md_theme_3_outlineVariant, ColorResources2.md_theme_3_inverseSurface, ColorResources2.md_theme_3_inverseOnSurface, ColorResources2.md_theme_3_inversePrimary, ColorResources2.md_theme_3_surfaceContainerLow, ColorResources2.md_theme_3_surfaceContainerHighest), true),
            new ThemeColor("indigo", StringRes.theme_indigo, R.style.AppTheme_Overlay_Theme4, new ColorRoles(ColorResources2.md_theme_4_primary, ColorResources2.md_theme_4_onPrimary, ColorResources2.md_theme_4_primaryContainer, ColorResources2.md_theme_4_onPrimaryContainer, ColorResources2.md_theme_4_secondary, ColorResources2.md_theme_4_onSecondary, ColorResources2.md_theme_4_secondaryContainer, ColorResources2.md_theme_4_onSecondaryContainer, ColorResources2.md_theme_4_tertiary, ColorResources2.md_theme_4_onTertiary, ColorResources2.md_theme_4_tertiaryContainer, ColorResources2.md_theme_4_onTertiaryContainer, ColorResources2.md_theme_4_error, ColorResources2.md_theme_4_onError, ColorResources2.md_theme_4_errorContainer, ColorResources2.md_theme_4_onErrorContainer, ColorResources2.md_theme_4_background, ColorResources2.md_theme_4_onBackground, ColorResources2.md_theme_4_surface, ColorResources2.md_theme_4_onSurface, ColorResources2.md_theme_4_surfaceVariant, ColorResources2.md_theme_4_onSurfaceVariant, ColorResources2.md_theme_4_outline, ColorResources2.md_theme_4_outlineVariant, ColorResources2.md_theme_4_inverseSurface, ColorResources2.md_theme_4_inverseOnSurface, ColorResources2.md_theme_4_inversePrimary, ColorResources2.md_theme_4_surfaceContainerLow, ColorResources2.md_theme_4_surfaceContainerHighest), true),
            new ThemeColor("dusty_rose", StringRes.theme_dusty_rose, R.style.AppTheme_Overlay_Theme5, new ColorRoles(ColorResources2.md_theme_5_primary, ColorResources2.md_theme_5_onPrimary, ColorResources2.md_theme_5_primaryContainer, ColorResources2.md_theme_5_onPrimaryContainer, ColorResources2.md_theme_5_secondary, ColorResources2.md_theme_5_onSecondary, ColorResources2.md_theme_5_secondaryContainer, ColorResources2.md_theme_5_onSecondaryContainer, ColorResources2.md_theme_5_tertiary, ColorResources2.md_theme_5_onTertiary, ColorResources2.md_theme_5_tertiaryContainer, ColorResources2.md_theme_5_onTertiaryContainer, ColorResources2.md_theme_5_error, ColorResources2.md_theme_5_onError, ColorResources2.md_theme_5_errorContainer, ColorResources2.md_theme_5_onErrorContainer, ColorResources2.md_theme_5_background, ColorResources2.md_theme_5_onBackground, ColorResources2.md_theme_5_surface, ColorResources2.md_theme_5_onSurface, ColorResources2.md_theme_5_surfaceVariant, ColorResources2.md_theme_5_onSurfaceVariant, ColorResources2.md_theme_5_outline, ColorResources2.md_theme_5_outlineVariant, ColorResources2.md_theme_5_inverseSurface, ColorResources2.md_theme_5_inverseOnSurface, ColorResources2.md_theme_5_inversePrimary, ColorResources2.md_theme_5_surfaceContainerLow, ColorResources2.md_theme_5_surfaceContainerHighest), true),
            new ThemeColor("sage_green", StringRes.theme_sage_green, R.style.AppTheme_Overlay_Theme6, new ColorRoles(ColorResources2.md_theme_6_primary, ColorResources2.md_theme_6_onPrimary, ColorResources2.md_theme_6_primaryContainer, ColorResources2.md_theme_6_onPrimaryContainer, ColorResources2.md_theme_6_secondary, ColorResources2.md_theme_6_onSecondary, ColorResources2.md_theme_6_secondaryContainer, ColorResources2.md_theme_6_onSecondaryContainer, ColorResources2.md_theme_6_tertiary, ColorResources2.md_theme_6_onTertiary, ColorResources2.md_theme_6_tertiaryContainer, ColorResources2.md_theme_6_onTertiaryContainer, ColorResources2.md_theme_6_error, ColorResources2.md_theme_6_onError, ColorResources2.md_theme_6_errorContainer, ColorResources2.md_theme_6_onErrorContainer, ColorResources2.md_theme_6_background, ColorResources2.md_theme_6_onBackground, ColorResources2.md_theme_6_surface, ColorResources2.md_theme_6_onSurface, ColorResources2.md_theme_6_surfaceVariant, ColorResources2.md_theme_6_onSurfaceVariant, ColorResources2.md_theme_6_outline, ColorResources2.md_theme_6_outlineVariant, ColorResources2.md_theme_6_inverseSurface, ColorResources2.md_theme_6_inverseOnSurface, ColorResources2.md_theme_6_inversePrimary, ColorResources2.md_theme_6_surfaceContainerLow, ColorResources2.md_theme_6_surfaceContainerHighest), true),
            new ThemeColor("misty_blue", StringRes.theme_misty_blue, R.style.AppTheme_Overlay_Theme7, new ColorRoles(ColorResources2.md_theme_7_primary, ColorResources2.md_theme_7_onPrimary, ColorResources2.md_theme_7_primaryContainer, ColorResources2.md_theme_7_onPrimaryContainer, ColorResources2.md_theme_7_secondary, ColorResources2.md_theme_7_onSecondary, ColorResources2.md_theme_7_secondaryContainer, ColorResources2.md_theme_7_onSecondaryContainer, ColorResources2.md_theme_7_tertiary, ColorResources2.md_theme_7_onTertiary, ColorResources2.md_theme_7_tertiaryContainer, ColorResources2.md_theme_7_onTertiaryContainer, ColorResources2.md_theme_7_error, ColorResources2.md_theme_7_onError, ColorResources2.md_theme_7_errorContainer, ColorResources2.md_theme_7_onErrorContainer, ColorResources2.md_theme_7_background, ColorResources2.md_theme_7_onBackground, ColorResources2.md_theme_7_surface, ColorResources2.md_theme_7_onSurface, ColorResources2.md_theme_7_surfaceVariant, ColorResources2.md_theme_7_onSurfaceVariant, ColorResources2.md_theme_7_outline, ColorResources2.md_theme_7_outlineVariant, ColorResources2.md_theme_7_inverseSurface, ColorResources2.md_theme_7_inverseOnSurface, ColorResources2.md_theme_7_inversePrimary, ColorResources2.md_theme_7_surfaceContainerLow, ColorResources2.md_theme_7_surfaceContainerHighest), true),
            new ThemeColor("terracotta", StringRes.theme_terracotta, R.style.AppTheme_Overlay_Theme8, new ColorRoles(ColorResources2.md_theme_8_primary, ColorResources2.md_theme_8_onPrimary, ColorResources2.md_theme_8_primaryContainer, ColorResources2.md_theme_8_onPrimaryContainer, ColorResources2.md_theme_8_secondary, ColorResources2.md_theme_8_onSecondary, ColorResources2.md_theme_8_secondaryContainer, ColorResources2.md_theme_8_onSecondaryContainer, ColorResources2.md_theme_8_tertiary, ColorResources2.md_theme_8_onTertiary, ColorResources2.md_theme_8_tertiaryContainer, ColorResources2.md_theme_8_onTertiaryContainer, ColorResources2.md_theme_8_error, ColorResources2.md_theme_8_onError, ColorResources2.md_theme_8_errorContainer, ColorResources2.md_theme_8_onErrorContainer, ColorResources2.md_theme_8_background, ColorResources2.md_theme_8_onBackground, ColorResources2.md_theme_8_surface, ColorResources2.md_theme_8_onSurface, ColorResources2.md_theme_8_surfaceVariant, ColorResources2.md_theme_8_onSurfaceVariant, ColorResources2.md_theme_8_outline, ColorResources2.md_theme_8_outlineVariant, ColorResources2.md_theme_8_inverseSurface, ColorResources2.md_theme_8_inverseOnSurface, ColorResources2.md_theme_8_inversePrimary, ColorResources2.md_theme_8_surfaceContainerLow, ColorResources2.md_theme_8_surfaceContainerHighest), true),
            new ThemeColor("lavender", StringRes.theme_lavender, R.style.AppTheme_Overlay_Theme9, new ColorRoles(ColorResources2.md_theme_9_primary, ColorResources2.md_theme_9_onPrimary, ColorResources2.md_theme_9_primaryContainer, ColorResources2.md_theme_9_onPrimaryContainer, ColorResources2.md_theme_9_secondary, ColorResources2.md_theme_9_onSecondary, ColorResources2.md_theme_9_secondaryContainer, ColorResources2.md_theme_9_onSecondaryContainer, ColorResources2.md_theme_9_tertiary, ColorResources2.md_theme_9_onTertiary, ColorResources2.md_theme_9_tertiaryContainer, ColorResources2.md_theme_9_onTertiaryContainer, ColorResources2.md_theme_9_error, ColorResources2.md_theme_9_onError, ColorResources2.md_theme_9_errorContainer, ColorResources2.md_theme_9_onErrorContainer, ColorResources2.md_theme_9_background, ColorResources2.md_theme_9_onBackground, ColorResources2.md_theme_9_surface, ColorResources2.md_theme_9_onSurface, ColorResources2.md_theme_9_surfaceVariant, ColorResources2.md_theme_9_onSurfaceVariant, ColorResources2.md_theme_9_outline, ColorResources2.md_theme_9_outlineVariant, ColorResources2.md_theme_9_inverseSurface, ColorResources2.md_theme_9_inverseOnSurface, ColorResources2.md_theme_9_inversePrimary, ColorResources2.md_theme_9_surfaceContainerLow, ColorResources2.md_theme_9_surfaceContainerHighest), true),
            new ThemeColor("ocean", StringRes.theme_ocean, R.style.AppTheme_Overlay_Theme10, new ColorRoles(ColorResources2.md_theme_10_primary, ColorResources2.md_theme_10_onPrimary, ColorResources2.md_theme_10_primaryContainer, ColorResources2.md_theme_10_onPrimaryContainer, ColorResources2.md_theme_10_secondary, ColorResources2.md_theme_10_onSecondary, ColorResources2.md_theme_10_secondaryContainer, ColorResources2.md_theme_10_onSecondaryContainer, ColorResources2.md_theme_10_tertiary, ColorResources2.md_theme_10_onTertiary, ColorResources2.md_theme_10_tertiaryContainer, ColorResources2.md_theme_10_onTertiaryContainer, ColorResources2.md_theme_10_error, ColorResources2.md_theme_10_onError, ColorResources2.md_theme_10_errorContainer, ColorResources2.md_theme_10_onErrorContainer, ColorResources2.md_theme_10_background, ColorResources2.md_theme_10_onBackground, ColorResources2.md_theme_10_surface, ColorResources2.md_theme_10_onSurface, ColorResources2.md_theme_10_surfaceVariant, ColorResources2.md_theme_10_onSurfaceVariant, ColorResources2.md_theme_10_outline, ColorResources2.md_theme_10_outlineVariant, ColorResources2.md_theme_10_inverseSurface, ColorResources2.md_theme_10_inverseOnSurface, ColorResources2.md_theme_10_inversePrimary, ColorResources2.md_theme_10_surfaceContainerLow, ColorResources2.md_theme_10_surfaceContainerHighest), true),
            new ThemeColor("chocolate", StringRes.theme_chocolate, R.style.AppTheme_Overlay_Theme11, new ColorRoles(ColorResources2.md_theme_11_primary, ColorResources2.md_theme_11_onPrimary, ColorResources2.md_theme_11_primaryContainer, ColorResources2.md_theme_11_onPrimaryContainer, ColorResources2.md_theme_11_secondary, ColorResources2.md_theme_11_onSecondary, ColorResources2.md_theme_11_secondaryContainer, ColorResources2.md_theme_11_onSecondaryContainer, ColorResources2.md_theme_11_tertiary, ColorResources2.md_theme_11_onTertiary, ColorResources2.md_theme_11_tertiaryContainer, ColorResources2.md_theme_11_onTertiaryContainer, ColorResources2.md_theme_11_error, ColorResources2.md_theme_11_onError, ColorResources2.md_theme_11_errorContainer, ColorResources2.md_theme_11_onErrorContainer, ColorResources2.md_theme_11_background, ColorResources2.md_theme_11_onBackground, ColorResources2.md_theme_11_surface, ColorResources2.md_theme_11_onSurface, ColorResources2.md_theme_11_surfaceVariant, ColorResources2.md_theme_11_onSurfaceVariant, ColorResources2.md_theme_11_outline, ColorResources2.md_theme_11_outlineVariant, ColorResources2.md_theme_11_inverseSurface, ColorResources2.md_theme_11_inverseOnSurface, ColorResources2.md_theme_11_inversePrimary, ColorResources2.md_theme_11_surfaceContainerLow, ColorResources2.md_theme_11_surfaceContainerHighest), true),
            new ThemeColor("sakura", StringRes.theme_sakura, R.style.AppTheme_Overlay_Theme12, new ColorRoles(ColorResources2.md_theme_12_primary, ColorResources2.md_theme_12_onPrimary, ColorResources2.md_theme_12_primaryContainer, ColorResources2.md_theme_12_onPrimaryContainer, ColorResources2.md_theme_12_secondary, ColorResources2.md_theme_12_onSecondary, ColorResources2.md_theme_12_secondaryContainer, ColorResources2.md_theme_12_onSecondaryContainer, ColorResources2.md_theme_12_tertiary, ColorResources2.md_theme_12_onTertiary, ColorResources2.md_theme_12_tertiaryContainer, ColorResources2.md_theme_12_onTertiaryContainer, ColorResources2.md_theme_12_error, ColorResources2.md_theme_12_onError, ColorResources2.md_theme_12_errorContainer, ColorResources2.md_theme_12_onErrorContainer, ColorResources2.md_theme_12_background, ColorResources2.md_theme_12_onBackground, ColorResources2.md_theme_12_surface, ColorResources2.md_theme_12_onSurface, ColorResources2.md_theme_12_surfaceVariant, ColorResources2.md_theme_12_onSurfaceVariant, ColorResources2.md_theme_12_outline, ColorResources2.md_theme_12_outlineVariant, ColorResources2.md_theme_12_inverseSurface, ColorResources2.md_theme_12_inverseOnSurface, ColorResources2.md_theme_12_inversePrimary, ColorResources2.md_theme_12_surfaceContainerLow, ColorResources2.md_theme_12_surfaceContainerHighest), true)});

    /**
     * Maps each ThemeColor's key to the entry itself and is filled once during class
     * initialization. Because it is a LinkedHashMap, iteration follows the order of themes. It is
     * declared without type arguments, so readers must cast its values to ThemeColor.
     */
    public static final LinkedHashMap themesByKey;

    static {
        // Index the themes by their key, keeping declaration order
        Iterable themeIterable = (Iterable) themes;
        // The map's initial capacity is derived from the list by mapCapacity over collectionSizeOrDefault(themes, 10),
        // then raised to at least 16 on the next line.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(themeIterable, 10));
        // With twelve themes, collectionSizeOrDefault returns 12 and mapCapacity gives 12 / 0.75 +
        // 1 = 17. Because 17 is not below 16, the floor has no effect here. The floor only lifts
        // short lists: three themes would give 3 / 0.75 + 1 = 5, which is raised to 16.
        LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // The loop visits themes in list order, so the map's insertion order, and therefore its
        // iteration order, matches the list.
        for (Object theme : themeIterable) {
            // put replaces the value for a key that is already present, so a duplicate key would
            // leave only the later theme in the map while the list still holds both. The cast
            // throws ClassCastException if the list ever holds anything other than ThemeColor.
            map.put(((ThemeColor) theme).key, theme);
        }
        // The field is assigned only after every entry has been inserted, so code running after
        // class initialization always sees the complete map.
        themesByKey = map;
    }

    /**
     * The fixed dark scheme ApplyTheme uses when dynamic color is off or the device is below API
     * 31. The first 29 arguments are ColorTokens values in the factory's parameter order:
     * inversePrimary is fifth, surfaceTint twentieth, the four error roles follow the inverse
     * surfaces, and scrim is last. The trailing arguments are identical to those in
     * lightColorScheme.
     */
    public static final ColorScheme darkColorScheme = ColorSchemeFactory.darkColorScheme(ColorTokens.darkPrimary, ColorTokens.darkOnPrimary, ColorTokens.darkPrimaryContainer, ColorTokens.darkOnPrimaryContainer, ColorTokens.darkInversePrimary, ColorTokens.darkSecondary, ColorTokens.darkOnSecondary, ColorTokens.darkSecondaryContainer, ColorTokens.darkOnSecondaryContainer, ColorTokens.darkTertiary, ColorTokens.darkOnTertiary, ColorTokens.darkTertiaryContainer, ColorTokens.darkOnTertiaryContainer, ColorTokens.darkBackground, ColorTokens.darkOnBackground, ColorTokens.darkSurface, ColorTokens.darkOnSurface, ColorTokens.darkSurfaceVariant, ColorTokens.darkOnSurfaceVariant, ColorTokens.darkSurfaceTint, ColorTokens.darkInverseSurface, ColorTokens.darkInverseOnSurface, ColorTokens.darkError, ColorTokens.darkOnError, ColorTokens.darkErrorContainer, ColorTokens.darkOnErrorContainer, ColorTokens.darkOutline, ColorTokens.darkOutlineVariant, ColorTokens.darkScrim, 0, 0, 0, 0, 0, 0, 0, -536870912, 15);

    /**
     * The light counterpart, with the same argument layout. Both schemes are created once at class
     * initialization and the same instances are shared by every composition that selects them.
     */
    public static final ColorScheme lightColorScheme = ColorSchemeFactory.lightColorScheme(ColorTokens.lightPrimary, ColorTokens.lightOnPrimary, ColorTokens.lightPrimaryContainer, ColorTokens.lightOnPrimaryContainer, ColorTokens.lightInversePrimary, ColorTokens.lightSecondary, ColorTokens.lightOnSecondary, ColorTokens.lightSecondaryContainer, ColorTokens.lightOnSecondaryContainer, ColorTokens.lightTertiary, ColorTokens.lightOnTertiary, ColorTokens.lightTertiaryContainer, ColorTokens.lightOnTertiaryContainer, ColorTokens.lightBackground, ColorTokens.lightOnBackground, ColorTokens.lightSurface, ColorTokens.lightOnSurface, ColorTokens.lightSurfaceVariant, ColorTokens.lightOnSurfaceVariant, ColorTokens.lightSurfaceTint, ColorTokens.lightInverseSurface, ColorTokens.lightInverseOnSurface, ColorTokens.lightError, ColorTokens.lightOnError, ColorTokens.lightErrorContainer, ColorTokens.lightOnErrorContainer, ColorTokens.lightOutline, ColorTokens.lightOutlineVariant, ColorTokens.lightScrim, 0, 0, 0, 0, 0, 0, 0, -536870912, 15);

    /**
     * Composable entry point. changed carries what the caller already knows about each parameter,
     * in bit slots: darkTheme in 2, 4 and 8, dynamicColor in 16, 32 and 64, content in 128, 256
     * and 512. Bit 1 forces the body to run. Bit 1 of defaults means darkTheme was omitted and
     * must be resolved from the system.
     */
    public static final void ApplyTheme(boolean darkTheme, boolean dynamicColor, Function2 content, Composer composer, int changed, int defaults) {
        // Built up to the same layout as changed. For each slot the caller left empty, the code
        // records 2, 16 or 128 when the value is unchanged since the last composition, and 4, 32
        // or 256 when it changed.
        int dirty;
        // Opens the restart group that endRestartGroup closes at the end of the method. Every path
        // in between, including the skip path, must leave all groups balanced.
        composer.startRestartGroup(2008077831);
        // A darkTheme slot of zero means the caller has no information, so the composer is asked.
        // An omitted darkTheme is not compared and counts as 2, because its real value is resolved
        // further down.
        if ((changed & 6) == 0) {
            dirty = (defaults & 1) == 0 && composer.changed(darkTheme) ? 4 : 2;
            // OR-ing in changed keeps bit 1 and any slots the caller already filled; the checks
            // below fill only the slots that are still empty.
            dirty |= changed;
        } else {
            dirty = changed;
        }
        // dynamicColor is compared by value, so repeating the same boolean records 16 and a flip
        // records 32.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(dynamicColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // changedInstance compares by identity, so passing a new lambda object records 256
            // even if it does the same thing as before.
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // 147 is 1 + 2 + 16 + 128 and 146 is 2 + 16 + 128, so the body is skipped only when bit 1
        // is clear, all three parameters are unchanged, and the composer allows skipping. For
        // example, dirty 146 may skip, while a changed darkTheme gives 148, which masks to 144 and
        // forces the body to run.
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            // startDefaults and endDefaults enclose the resolution of default arguments, so the
            // composer can skip that part on its own when the defaults are still valid.
            composer.startDefaults();
            // The default for darkTheme is resolved only on this path. The else branch calls skipToGroupEnd()
            // and keeps the passed value.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                // Only darkTheme has a default here; dynamicColor and content are always supplied
                // by the caller.
                if ((defaults & 1) != 0) {
                    // A defaulted darkTheme is taken from isSystemInDarkTheme(composer) at composition time, not
                    // from the caller.
                    darkTheme = androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(composer, 0);
                    // -15 is ~14, so this clears the values 2, 4 and 8 of darkTheme's slot. The
                    // value now comes from the system rather than the caller, and the change state
                    // recorded earlier no longer describes it.
                    dirty &= -15;
                }
            } else {
                composer.skipToGroupEnd();
                // The slot is cleared here as well, so later checks treat a defaulted darkTheme
                // the same way whether or not its default was recomputed.
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            }
            composer.endDefaults();
            // Assigned only inside the condition below and read only in the dynamic branch, so it
            // is never used unset.
            int sdkInt;
            ColorScheme colorScheme;
            // Dynamic color needs both the flag and API 31 or later. For example, dynamicColor
            // true on API 30 falls through to the fixed dark or light scheme, just as dynamicColor
            // false does on any API level.
            if (dynamicColor && (sdkInt = Build.VERSION.SDK_INT) >= 31) {
                // Dynamic colors: system color roles on API 34+, otherwise the system tonal palette
                composer.startReplaceGroup(-1952433420);
                // The Context from LocalContext is what resolves the system color resources below.
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                if (darkTheme) {
                    if (sdkInt >= 34) {
                        // Each role is read with Context.getColor as an ARGB int and converted to
                        // a Compose color long by ColorKt.Color.
                        long primary = ColorKt.Color(context.getColor(android.R.color.system_primary_dark));
                        long onPrimary = ColorKt.Color(context.getColor(android.R.color.system_on_primary_dark));
                        long primaryContainer = ColorKt.Color(context.getColor(android.R.color.system_primary_container_dark));
                        long onPrimaryContainer = ColorKt.Color(context.getColor(android.R.color.system_on_primary_container_dark));
                        // The inverse roles take the opposite mode's resources: inversePrimary
                        // here, and inverseSurface and inverseOnSurface below, are read from the
                        // light variants.
                        long inversePrimary = ColorKt.Color(context.getColor(android.R.color.system_primary_light));
                        long secondary = ColorKt.Color(context.getColor(android.R.color.system_secondary_dark));
                        long onSecondary = ColorKt.Color(context.getColor(android.R.color.system_on_secondary_dark));
                        long secondaryContainer = ColorKt.Color(context.getColor(android.R.color.system_secondary_container_dark));
                        long onSecondaryContainer = ColorKt.Color(context.getColor(android.R.color.system_on_secondary_container_dark));
                        long tertiary = ColorKt.Color(context.getColor(android.R.color.system_tertiary_dark));
                        long onTertiary = ColorKt.Color(context.getColor(android.R.color.system_on_tertiary_dark));
                        long tertiaryContainer = ColorKt.Color(context.getColor(android.R.color.system_tertiary_container_dark));
                        long onTertiaryContainer = ColorKt.Color(context.getColor(android.R.color.system_on_tertiary_container_dark));
                        long background = ColorKt.Color(context.getColor(android.R.color.system_background_dark));
                        long onBackground = ColorKt.Color(context.getColor(android.R.color.system_on_background_dark));
                        long surface = ColorKt.Color(context.getColor(android.R.color.system_surface_dark));
                        long onSurface = ColorKt.Color(context.getColor(android.R.color.system_on_surface_dark));
                        long surfaceVariant = ColorKt.Color(context.getColor(android.R.color.system_surface_variant_dark));
                        long onSurfaceVariant = ColorKt.Color(context.getColor(android.R.color.system_on_surface_variant_dark));
                        long inverseSurface = ColorKt.Color(context.getColor(android.R.color.system_surface_light));
                        long inverseOnSurface = ColorKt.Color(context.getColor(android.R.color.system_on_surface_light));
                        long outline = ColorKt.Color(context.getColor(android.R.color.system_outline_dark));
                        long outlineVariant = ColorKt.Color(context.getColor(android.R.color.system_outline_variant_dark));
                        // The seven surface-level values read from here on occupy positions where
                        // the fixed schemes pass zeros.
                        long surfaceBright = ColorKt.Color(context.getColor(android.R.color.system_surface_bright_dark));
                        long surfaceDim = ColorKt.Color(context.getColor(android.R.color.system_surface_dim_dark));
                        long surfaceContainer = ColorKt.Color(context.getColor(android.R.color.system_surface_container_dark));
                        long surfaceContainerHigh = ColorKt.Color(context.getColor(android.R.color.system_surface_container_high_dark));
                        long surfaceContainerHighest = ColorKt.Color(context.getColor(android.R.color.system_surface_container_highest_dark));
                        long surfaceContainerLow = ColorKt.Color(context.getColor(android.R.color.system_surface_container_low_dark));
                        long surfaceContainerLowest = ColorKt.Color(context.getColor(android.R.color.system_surface_container_lowest_dark));
                        // Arguments follow the same order as darkColorScheme at class level.
                        // Position twenty, surfaceTint, reads system_primary_dark a second time.
                        // The error, onError, errorContainer, onErrorContainer and scrim slots
                        // receive 0L instead of a system color. The seven surface colors go into
                        // the slots after scrim.
                        colorScheme = ColorSchemeFactory.darkColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                                ColorKt.Color(context.getColor(android.R.color.system_primary_dark)), inverseSurface, inverseOnSurface, 0L, 0L, 0L, 0L, outline, outlineVariant,
                                0L, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim, 331350016, 0);
                    } else {
                        // API 31 to 33: material3's own scheme from the system tonal palette (the palette-
                        // to-role mapping copied here used its internal dynamicTonalPalette).
                        colorScheme = androidx.compose.material3.DynamicTonalPaletteKt.dynamicDarkColorScheme(context);
                    }
                } else if (sdkInt >= 34) {
                    // Mirrors the dark API 34 branch using the light system resources.
                    long primary = ColorKt.Color(context.getColor(android.R.color.system_primary_light));
                    long onPrimary = ColorKt.Color(context.getColor(android.R.color.system_on_primary_light));
                    long primaryContainer = ColorKt.Color(context.getColor(android.R.color.system_primary_container_light));
                    long onPrimaryContainer = ColorKt.Color(context.getColor(android.R.color.system_on_primary_container_light));
                    // The inverse roles come from the dark resources: inversePrimary here, and
                    // inverseSurface and inverseOnSurface a few lines below.
                    long inversePrimary = ColorKt.Color(context.getColor(android.R.color.system_primary_dark));
                    long secondary = ColorKt.Color(context.getColor(android.R.color.system_secondary_light));
                    long onSecondary = ColorKt.Color(context.getColor(android.R.color.system_on_secondary_light));
                    long secondaryContainer = ColorKt.Color(context.getColor(android.R.color.system_secondary_container_light));
                    long onSecondaryContainer = ColorKt.Color(context.getColor(android.R.color.system_on_secondary_container_light));
                    long tertiary = ColorKt.Color(context.getColor(android.R.color.system_tertiary_light));
                    long onTertiary = ColorKt.Color(context.getColor(android.R.color.system_on_tertiary_light));
                    long tertiaryContainer = ColorKt.Color(context.getColor(android.R.color.system_tertiary_container_light));
                    long onTertiaryContainer = ColorKt.Color(context.getColor(android.R.color.system_on_tertiary_container_light));
                    long background = ColorKt.Color(context.getColor(android.R.color.system_background_light));
                    long onBackground = ColorKt.Color(context.getColor(android.R.color.system_on_background_light));
                    long surface = ColorKt.Color(context.getColor(android.R.color.system_surface_light));
                    long onSurface = ColorKt.Color(context.getColor(android.R.color.system_on_surface_light));
                    long surfaceVariant = ColorKt.Color(context.getColor(android.R.color.system_surface_variant_light));
                    long onSurfaceVariant = ColorKt.Color(context.getColor(android.R.color.system_on_surface_variant_light));
                    long inverseSurface = ColorKt.Color(context.getColor(android.R.color.system_surface_dark));
                    long inverseOnSurface = ColorKt.Color(context.getColor(android.R.color.system_on_surface_dark));
                    long outline = ColorKt.Color(context.getColor(android.R.color.system_outline_light));
                    long outlineVariant = ColorKt.Color(context.getColor(android.R.color.system_outline_variant_light));
                    long surfaceBright = ColorKt.Color(context.getColor(android.R.color.system_surface_bright_light));
                    long surfaceDim = ColorKt.Color(context.getColor(android.R.color.system_surface_dim_light));
                    long surfaceContainer = ColorKt.Color(context.getColor(android.R.color.system_surface_container_light));
                    long surfaceContainerHigh = ColorKt.Color(context.getColor(android.R.color.system_surface_container_high_light));
                    long surfaceContainerHighest = ColorKt.Color(context.getColor(android.R.color.system_surface_container_highest_light));
                    long surfaceContainerLow = ColorKt.Color(context.getColor(android.R.color.system_surface_container_low_light));
                    long surfaceContainerLowest = ColorKt.Color(context.getColor(android.R.color.system_surface_container_lowest_light));
                    // Same argument layout as the dark call: the surface tint is re-read from
                    // system_primary_light, and 0L is passed for the four error roles and the
                    // scrim.
                    colorScheme = ColorSchemeFactory.lightColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                            ColorKt.Color(context.getColor(android.R.color.system_primary_light)), inverseSurface, inverseOnSurface, 0L, 0L, 0L, 0L, outline, outlineVariant, 0L,
                            surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim, 331350016, 0);
                } else {
                    // API 31 to 33: material3's own scheme from the system tonal palette (the palette-
                    // to-role mapping copied here used its internal dynamicTonalPalette).
                    colorScheme = androidx.compose.material3.DynamicTonalPaletteKt.dynamicLightColorScheme(context);
                }
                // This closes the group opened by startReplaceGroup above. Every branch opens with one and
                // ends with endReplaceGroup(), so the groups stay balanced whichever path runs.
                composer.endReplaceGroup();
            } else if (darkTheme) {
                // The fixed schemes need no composer reads, but each branch still opens and closes
                // its own keyed group, so the group structure differs between branches.
                composer.startReplaceGroup(1322497654);
                composer.endReplaceGroup();
                // Reuses the instance built at class initialization, so repeated compositions hand
                // the same object to the change checks below.
                colorScheme = darkColorScheme;
            } else {
                composer.startReplaceGroup(1322498807);
                composer.endReplaceGroup();
                colorScheme = lightColorScheme;
            }
            // LocalView provides the hosting View. isInEditMode is true in layout previews, and
            // there the window side effect is not set up.
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            if (!view.isInEditMode()) {
                // Keyed group that holds the remembered window action, kept separate from the
                // edit-mode branch.
                composer.startReplaceGroup(-1952110710);
                // The effect is rebuilt when the view or the scheme changes, or when darkTheme is
                // marked 4. XOR with 6 leaves 0, 2 or 4 for bits 6, 4 or 2, so darkTheme is
                // re-checked through changed() only when its bits are none of those three, for example
                // 0.
                boolean invalid = composer.changedInstance(view) | ((((dirty & 14) ^ 6) > 4 && composer.changed(darkTheme)) || (dirty & 6) == 4) | composer.changed(colorScheme);
                // rememberedValue returns the slot at the current position in this group, which
                // holds the action stored on a previous composition.
                Object windowEffect = composer.rememberedValue();
                // Composer.Empty is the slot's empty marker, so the action is also created on first
                // composition.
                if (invalid || windowEffect == Composer.Companion.getEmpty()) {
                    // The action captures view, darkTheme and colorScheme at creation, so a reused
                    // action keeps the values it was built with until invalid becomes true.
                    windowEffect = new WindowEffectAction(view, darkTheme, colorScheme, 1);
                    // Storing the action lets later compositions reuse this instance while none of
                    // the tracked inputs change.
                    composer.updateRememberedValue(windowEffect);
                }
                // SideEffect receives the stored action on every composition, including when it was
                // reused.
                EffectsKt.SideEffect((Function0) windowEffect, composer, 0);
            } else {
                // In edit mode an empty group with a different key is opened, so the
                // endReplaceGroup below closes a group on both paths.
                composer.startReplaceGroup(-1976683077);
            }
            // Closes whichever group was opened just above, either the window effect group or the
            // edit-mode group.
            composer.endReplaceGroup();
            // (dirty << 3) & 7168 moves content's bits from under 896 to under 7168, for example
            // 384 << 3 = 3072, the slot this call uses for content.
            // The first commit passed the app's own Shapes and Typography here (e68.a, t79.a), which
            // are named in no file; material3's defaults (default mask 6, as the high-contrast and
            // stored-theme paths of ThemeInputPanel use) stand in for them.
            MaterialThemeKt.MaterialTheme(colorScheme, null, null, content, composer, (dirty << 3) & 7168, 6);
        } else {
            // Reached only when all three parameters match and skipping is allowed. The previous
            // output stays in place and no scheme is rebuilt.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope when this call can be restarted on its own, and null
        // otherwise.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The action receives the current arguments for the restart. darkTheme may already be
            // the system value resolved above, while defaults still carries bit 1, so that value
            // is resolved again on restart.
            scope.updateScope(new ThemeStateAction(darkTheme, dynamicColor, content, changed, defaults));
        }
    }

    /**
     * Composable that themes content from settings held in remembered state, not from parameters.
     * Only darkTheme and content are passed in, and only darkTheme is checked for changes here.
     */
    public static final void ThemeInputPanel(boolean darkTheme, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(-561800373);
        // darkTheme is always compared through changed(), even when the caller filled its slot,
        // and the resulting 4 or 2 is OR-ed into changed.
        int dirty = (composer.changed(darkTheme) ? 4 : 2) | changed;
        // 19 is 1 + 2 + 16 and 18 is 2 + 16. Skipping needs an unchanged darkTheme and bit 16,
        // which nothing here computes, so it must come in through changed. The separate (dirty &
        // 1) test runs the body whenever the force bit is set.
        if ((dirty & 19) != 18 || (dirty & 1) != 0 || !composer.getSkipping()) {
            composer.startDefaults();
            // Defaults are skipped only when the caller forces the body and the defaults are still
            // valid. This method has no default parameters, so the bracket has nothing to resolve.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The five remembered values are read positionally, each rememberedValue returning the
            // next slot. Each empty check therefore pairs with the value created directly below
            // it.
            Object rememberedReady = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedReady == empty) {
                // Starts false, which keeps content hidden. The only writer in view is the effect
                // created below, which receives this state.
                rememberedReady = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedReady);
            }
            final MutableState isReady = (MutableState) rememberedReady;
            Object rememberedThemeKey = composer.rememberedValue();
            if (rememberedThemeKey == empty) {
                // Starts empty. While the key is empty, the panel routes to ApplyTheme instead of
                // resolving a stored theme.
                rememberedThemeKey = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedThemeKey);
            }
            final MutableState themeKey = (MutableState) rememberedThemeKey;
            Object rememberedDynamicColor = composer.rememberedValue();
            if (rememberedDynamicColor == empty) {
                // Starts false. When true, it sends the panel to ApplyTheme with dynamic color
                // requested, even if a theme key is set.
                rememberedDynamicColor = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedDynamicColor);
            }
            final MutableState useDynamicColor = (MutableState) rememberedDynamicColor;
            Object rememberedHighContrast = composer.rememberedValue();
            if (rememberedHighContrast == empty) {
                // Starts false. When true, the fixed high-contrast scheme overrides every other
                // setting.
                rememberedHighContrast = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedHighContrast);
            }
            final MutableState useHighContrast = (MutableState) rememberedHighContrast;
            Object rememberedEffect = composer.rememberedValue();
            if (rememberedEffect == empty) {
                // Created only on first composition. It holds all four states, in the order
                // themeKey, useDynamicColor, useHighContrast, isReady, so whatever it writes to
                // them triggers recomposition.
                rememberedEffect = new TextStateEffect(themeKey, useDynamicColor, useHighContrast, isReady, null, 19);
                composer.updateRememberedValue(rememberedEffect);
            }
            // Keyed on Unit.INSTANCE, which never changes, so the effect starts on first
            // composition and is not restarted by recomposition. It is cancelled when the panel
            // leaves the composition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedEffect, composer, 6);
            // Nothing is shown until the stored theme settings have been loaded
            if (((Boolean) isReady.getValue()).booleanValue()) {
                // Keyed group for the ready state; every inner branch also opens and closes its
                // own group.
                composer.startReplaceGroup(893472852);
                // High contrast is checked first, so it wins over a stored theme key and over
                // dynamic color.
                if (((Boolean) useHighContrast.getValue()).booleanValue()) {
                    composer.startReplaceGroup(893482431);
                    // This scheme is not remembered, so it is rebuilt on every composition while
                    // high contrast is on, and it ignores darkTheme.
                    // White (0xFFFFFFFF) on black (0xFF000000), grey secondary, red error.
                    ColorScheme highContrastScheme = ColorSchemeFactory.darkColorScheme(ColorKt.Color(0xFFFFFFFF), ColorKt.Color(0xFF000000), ColorKt.Color(0xFFFFFFFF), ColorKt.Color(0xFF000000), 0L, ColorKt.Color(4290624957L), ColorKt.Color(0xFFFFFFFF), ColorKt.Color(0xFF000000), ColorKt.Color(0xFFFFFFFF), 0L, 0L, 0L, 0L, ColorKt.Color(0xFF000000), ColorKt.Color(0xFFFFFFFF), ColorKt.Color(0xFF000000), ColorKt.Color(0xFFFFFFFF), 0L, 0L, 0L, 0L, 0L, ColorKt.Color(4291782265L), 0L, 0L, ColorKt.Color(0xFFFFFFFF), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -37872112, 15);
                    // 3072 is the content slot value that ApplyTheme computes as 384 << 3, written
                    // here as a constant. Shapes and typography are passed as null.
                    MaterialThemeKt.MaterialTheme(highContrastScheme, null, null, content, composer, 3072, 6);
                    composer.endReplaceGroup();
                } else if (((String) themeKey.getValue()).length() == 0 || ((Boolean) useDynamicColor.getValue()).booleanValue()) {
                    composer.startReplaceGroup(893977191);
                    // (dirty & 14) forwards only this panel's darkTheme slot. 384 fills content's
                    // slot, so ApplyTheme does not compare content and counts it as unchanged.
                    // defaults 0 means the given darkTheme is used as is, without asking the
                    // system. The dynamicColor slot is left empty, so ApplyTheme compares it
                    // itself.
                    ApplyTheme(darkTheme, ((Boolean) useDynamicColor.getValue()).booleanValue(), content, composer, (dirty & 14) | 384, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(893721689);
                    // The key is non-empty and dynamic color is off on this path. resolveTheme
                    // receives the stored key, darkTheme and the composer, and its returned
                    // ColorScheme themes the content. Unlike ApplyTheme, this path sets up no
                    // window effect.
                    MaterialThemeKt.MaterialTheme(ComposeDialogs2.resolveTheme((String) themeKey.getValue(), darkTheme, composer), null, null, content, composer, 3072, 6);
                    composer.endReplaceGroup();
                }
            } else {
                // Until isReady is true, an empty keyed group is opened so the endReplaceGroup
                // below stays balanced, and content is not composed at all.
                composer.startReplaceGroup(867532951);
            }
            // Closes either the ready group or the empty loading group.
            composer.endReplaceGroup();
        } else {
            // Reached when darkTheme is unchanged, the caller supplied bit 16, and skipping is
            // allowed. The remembered states and the running effect are kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The action receives darkTheme, content and changed, so a restart of this scope
            // re-runs the panel with the same arguments.
            scope.updateScope(new DispatchFunction(darkTheme, content, changed, 1));
        }
    }
}
