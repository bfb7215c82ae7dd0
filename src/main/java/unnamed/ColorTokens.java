/*
 * Holds the app's light and dark Material colour tokens as packed Compose colour longs.
 * ColorKt.Color(int) computes each one once, when the class loads, from a 0xAARRGGBB literal. Each
 * name pairs a scheme (light or dark) with a role, and within each scheme the fields are sorted by
 * role name. The values have the long form that ColorSchemeFactory's builders take. The class
 * cannot be instantiated and exposes only static fields.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's Material 3 color tokens for the Compose screens (Material Theme Builder's Color.kt), as
 * Compose Color values (the packed long Java holds). Same values as res/values/colors.xml
 * md_theme_light_* / md_theme_dark_* (the views' theme), so both UIs share one palette.
 */
public final class ColorTokens {
    /**
     * The private constructor keeps the class from being instantiated; it only groups constants.
     */
    private ColorTokens() {
    }

    /**
     * Every literal has an alpha byte of FF, so every token is opaque. A literal written without
     * the alpha byte would become a fully transparent colour.
     */
    public static final long lightBackground = ColorKt.Color(0xFFF9FAFB);
    public static final long lightError = ColorKt.Color(0xFFBA1A1A);
    public static final long lightErrorContainer = ColorKt.Color(0xFFFFDAD6);
    public static final long lightInverseOnSurface = ColorKt.Color(0xFFF0F2F5);
    /**
     * lightInversePrimary equals darkPrimary, and darkInversePrimary equals lightPrimary. Each
     * scheme's inverse primary is therefore the other scheme's primary.
     */
    public static final long lightInversePrimary = ColorKt.Color(0xFFA8CCF0);
    /**
     * lightInverseSurface equals darkInverseOnSurface, and darkInverseSurface equals
     * darkOnSurface. Changing one of these without the other breaks that pairing.
     */
    public static final long lightInverseSurface = ColorKt.Color(0xFF2C3035);
    public static final long lightOnBackground = ColorKt.Color(0xFF17191C);
    public static final long lightOnError = ColorKt.Color(0xFFFFFFFF);
    public static final long lightOnErrorContainer = ColorKt.Color(0xFF410002);
    public static final long lightOnPrimary = ColorKt.Color(0xFFFFFFFF);
    public static final long lightOnPrimaryContainer = ColorKt.Color(0xFF08192B);
    public static final long lightOnSecondary = ColorKt.Color(0xFFFFFFFF);
    public static final long lightOnSecondaryContainer = ColorKt.Color(0xFF131920);
    public static final long lightOnSurface = ColorKt.Color(0xFF17191C);
    public static final long lightOnSurfaceVariant = ColorKt.Color(0xFF454C54);
    public static final long lightOnTertiary = ColorKt.Color(0xFFFFFFFF);
    public static final long lightOnTertiaryContainer = ColorKt.Color(0xFF190F24);
    public static final long lightOutline = ColorKt.Color(0xFF757F8A);
    public static final long lightOutlineVariant = ColorKt.Color(0xFFC7CCD1);
    /**
     * lightPrimary and lightSurfaceTint hold the same colour, matching ColorSchemeFactory's
     * default of tinting surfaces with primary.
     */
    public static final long lightPrimary = ColorKt.Color(0xFF1F66AD);
    public static final long lightPrimaryContainer = ColorKt.Color(0xFFD4E5F7);
    /**
     * Both schemes use opaque black for the scrim.
     */
    public static final long lightScrim = ColorKt.Color(0xFF000000);
    public static final long lightSecondary = ColorKt.Color(0xFF4D667F);
    public static final long lightSecondaryContainer = ColorKt.Color(0xFFDFE6EC);
    /**
     * In each scheme, surface equals background and onSurface equals onBackground. Keep each pair
     * in step when retuning.
     */
    public static final long lightSurface = ColorKt.Color(0xFFF9FAFB);
    public static final long lightSurfaceTint = ColorKt.Color(0xFF1F66AD);
    public static final long lightSurfaceVariant = ColorKt.Color(0xFFE2E6E9);
    public static final long lightTertiary = ColorKt.Color(0xFF663B91);
    public static final long lightTertiaryContainer = ColorKt.Color(0xFFE6DBF0);

    public static final long darkBackground = ColorKt.Color(0xFF101214);
    public static final long darkError = ColorKt.Color(0xFFFFB4AB);
    public static final long darkErrorContainer = ColorKt.Color(0xFF93000A);
    public static final long darkInverseOnSurface = ColorKt.Color(0xFF2C3035);
    public static final long darkInversePrimary = ColorKt.Color(0xFF1F66AD);
    public static final long darkInverseSurface = ColorKt.Color(0xFFE2E6E9);
    public static final long darkOnBackground = ColorKt.Color(0xFFE2E6E9);
    public static final long darkOnError = ColorKt.Color(0xFF690005);
    public static final long darkOnErrorContainer = ColorKt.Color(0xFFFFDAD6);
    public static final long darkOnPrimary = ColorKt.Color(0xFF0F3357);
    public static final long darkOnPrimaryContainer = ColorKt.Color(0xFFD4E5F7);
    public static final long darkOnSecondary = ColorKt.Color(0xFF27333F);
    public static final long darkOnSecondaryContainer = ColorKt.Color(0xFFDFE6EC);
    public static final long darkOnSurface = ColorKt.Color(0xFFE2E6E9);
    public static final long darkOnSurfaceVariant = ColorKt.Color(0xFFC6CCD2);
    public static final long darkOnTertiary = ColorKt.Color(0xFF331E48);
    public static final long darkOnTertiaryContainer = ColorKt.Color(0xFFE6DBF0);
    public static final long darkOutline = ColorKt.Color(0xFF9199A1);
    /**
     * darkOutlineVariant, darkSurfaceVariant and lightOnSurfaceVariant all share one colour.
     */
    public static final long darkOutlineVariant = ColorKt.Color(0xFF454C54);
    public static final long darkPrimary = ColorKt.Color(0xFFA8CCF0);
    public static final long darkPrimaryContainer = ColorKt.Color(0xFF174C82);
    public static final long darkScrim = ColorKt.Color(0xFF000000);
    public static final long darkSecondary = ColorKt.Color(0xFFC0CCD8);
    public static final long darkSecondaryContainer = ColorKt.Color(0xFF3A4C5F);
    public static final long darkSurface = ColorKt.Color(0xFF101214);
    /**
     * darkSurfaceTint equals darkPrimary, as in the light scheme.
     */
    public static final long darkSurfaceTint = ColorKt.Color(0xFFA8CCF0);
    public static final long darkSurfaceVariant = ColorKt.Color(0xFF454C54);
    public static final long darkTertiary = ColorKt.Color(0xFFCCB7E1);
    public static final long darkTertiaryContainer = ColorKt.Color(0xFF4C2C6D);
}
