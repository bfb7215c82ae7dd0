/*
 * Builds material3 ColorScheme values from Java, where Color appears as a raw long and default
 * arguments are not available. Each public builder packs its 36 colours into an array in parameter
 * order. It passes that array, a dark flag and two bit masks to scheme. scheme starts from
 * material3's stock dark or light scheme and replaces only the colours whose mask bit is clear.
 * The two composable helpers read the current theme's scheme, or the content colour for a
 * background, inside a composition.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.contentColorFor as m3ContentColorFor
import androidx.compose.material3.darkColorScheme as m3DarkColorScheme
import androidx.compose.material3.lightColorScheme as m3LightColorScheme

/**
 * Java-callable material3 color scheme functions (their JVM names are mangled because Color is a
 * value class): colors go in and out as the raw Color long the Java holds.
 *
 * darkColorScheme / lightColorScheme take material3's 36 colors in its order and its two default
 * masks (the `$default` form: bit i of mask0, or bit i - 32 of mask1, set = parameter i keeps
 * material3's default; surfaceTint's default is the primary color, as in material3).
 */
object ColorSchemeFactory {

    /**
     * The array index equals the parameter position, so index 19 is surfaceTint and index 35 is
     * surfaceDim. The indices in scheme depend on this order, so the parameter list and those
     * indices must change together. Example: mask0 = 0 and mask1 = 0 use every colour passed in.
     * mask0 = 1 keeps material3's primary and ignores the primary argument.
     */
    @JvmStatic
    fun darkColorScheme(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        inversePrimary: Long,
        secondary: Long,
        onSecondary: Long,
        secondaryContainer: Long,
        onSecondaryContainer: Long,
        tertiary: Long,
        onTertiary: Long,
        tertiaryContainer: Long,
        onTertiaryContainer: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        surfaceVariant: Long,
        onSurfaceVariant: Long,
        surfaceTint: Long,
        inverseSurface: Long,
        inverseOnSurface: Long,
        error: Long,
        onError: Long,
        errorContainer: Long,
        onErrorContainer: Long,
        outline: Long,
        outlineVariant: Long,
        scrim: Long,
        surfaceBright: Long,
        surfaceContainer: Long,
        surfaceContainerHigh: Long,
        surfaceContainerHighest: Long,
        surfaceContainerLow: Long,
        surfaceContainerLowest: Long,
        surfaceDim: Long,
        mask0: Int,
        mask1: Int,
    ): ColorScheme = scheme(true, mask0, mask1, longArrayOf(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim))

    /**
     * Uses the same parameters, order and masks as darkColorScheme. Only the stock base scheme
     * differs, so light and dark callers can share one argument list.
     */
    @JvmStatic
    fun lightColorScheme(
        primary: Long,
        onPrimary: Long,
        primaryContainer: Long,
        onPrimaryContainer: Long,
        inversePrimary: Long,
        secondary: Long,
        onSecondary: Long,
        secondaryContainer: Long,
        onSecondaryContainer: Long,
        tertiary: Long,
        onTertiary: Long,
        tertiaryContainer: Long,
        onTertiaryContainer: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        surfaceVariant: Long,
        onSurfaceVariant: Long,
        surfaceTint: Long,
        inverseSurface: Long,
        inverseOnSurface: Long,
        error: Long,
        onError: Long,
        errorContainer: Long,
        onErrorContainer: Long,
        outline: Long,
        outlineVariant: Long,
        scrim: Long,
        surfaceBright: Long,
        surfaceContainer: Long,
        surfaceContainerHigh: Long,
        surfaceContainerHighest: Long,
        surfaceContainerLow: Long,
        surfaceContainerLowest: Long,
        surfaceDim: Long,
        mask0: Int,
        mask1: Int,
    ): ColorScheme = scheme(false, mask0, mask1, longArrayOf(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim))

    /** MaterialTheme.colorScheme of the composition (Java: colorScheme(composer, changed)). */
    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun colorScheme(): ColorScheme = MaterialTheme.colorScheme

    /** material3's contentColorFor(backgroundColor) (Java: contentColorFor(color, composer, changed)). */
    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun contentColorFor(backgroundColor: Long): Long =
        m3ContentColorFor(Color(backgroundColor.toULong())).value.toLong()

    /**
     * Builds the result by calling copy on the stock scheme. Any ColorScheme property without a
     * slot here keeps material3's stock value.
     */
    private fun scheme(dark: Boolean, mask0: Int, mask1: Int, v: LongArray): ColorScheme {
        // The stock scheme supplies the value for every slot whose mask bit is set.
        val d = if (dark) m3DarkColorScheme() else m3LightColorScheme()
        // Indices 0 to 31 read mask0, and indices 32 to 35 read bits 0 to 3 of mask1. Example:
        // with mask1 = 0b10, isDefault(33) is true, so surfaceContainerLow keeps the stock value.
        fun isDefault(i: Int): Boolean =
            if (i < 32) ((mask0 ushr i) and 1) != 0 else ((mask1 ushr (i - 32)) and 1) != 0
        // The long is taken as the Color's packed ULong. The Java side must therefore pass a
        // packed Compose colour, such as a ColorTokens value, not a plain ARGB int widened to
        // long, which would decode to a different colour.
        fun pick(i: Int, default: Color): Color = if (isDefault(i)) default else Color(v[i].toULong())
        // This is resolved first because slot 19, surfaceTint, defaults to this primary rather
        // than the stock tint. A custom primary therefore also tints surfaces unless slot 19 is
        // given its own colour.
        val resolvedPrimary = pick(0, d.primary)
        return d.copy(
            primary = resolvedPrimary,
            onPrimary = pick(1, d.onPrimary),
            primaryContainer = pick(2, d.primaryContainer),
            onPrimaryContainer = pick(3, d.onPrimaryContainer),
            inversePrimary = pick(4, d.inversePrimary),
            secondary = pick(5, d.secondary),
            onSecondary = pick(6, d.onSecondary),
            secondaryContainer = pick(7, d.secondaryContainer),
            onSecondaryContainer = pick(8, d.onSecondaryContainer),
            tertiary = pick(9, d.tertiary),
            onTertiary = pick(10, d.onTertiary),
            tertiaryContainer = pick(11, d.tertiaryContainer),
            onTertiaryContainer = pick(12, d.onTertiaryContainer),
            background = pick(13, d.background),
            onBackground = pick(14, d.onBackground),
            surface = pick(15, d.surface),
            onSurface = pick(16, d.onSurface),
            surfaceVariant = pick(17, d.surfaceVariant),
            onSurfaceVariant = pick(18, d.onSurfaceVariant),
            surfaceTint = pick(19, resolvedPrimary),
            inverseSurface = pick(20, d.inverseSurface),
            inverseOnSurface = pick(21, d.inverseOnSurface),
            error = pick(22, d.error),
            onError = pick(23, d.onError),
            errorContainer = pick(24, d.errorContainer),
            onErrorContainer = pick(25, d.onErrorContainer),
            outline = pick(26, d.outline),
            outlineVariant = pick(27, d.outlineVariant),
            scrim = pick(28, d.scrim),
            surfaceBright = pick(29, d.surfaceBright),
            surfaceContainer = pick(30, d.surfaceContainer),
            surfaceContainerHigh = pick(31, d.surfaceContainerHigh),
            surfaceContainerHighest = pick(32, d.surfaceContainerHighest),
            surfaceContainerLow = pick(33, d.surfaceContainerLow),
            surfaceContainerLowest = pick(34, d.surfaceContainerLowest),
            surfaceDim = pick(35, d.surfaceDim),
        )
    }
}
