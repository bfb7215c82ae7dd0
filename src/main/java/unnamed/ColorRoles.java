/*
 * Holds one theme palette as 29 colour resource ids, one per Material role. All are set once in
 * the constructor and then only read. They are ids, not colours, so they must be resolved through
 * Resources before drawing.
 */
package unnamed;

/**
 * The 29 Material colour roles of one theme palette, each a colour resource id, in the order
 * ThemePalettes passes them.
 */
public final class ColorRoles {
    /**
     * Primary, secondary, tertiary and error each come as a group of four. Each group has a
     * colour, the content colour drawn on it, its container, and the content colour drawn on that
     * container.
     */
    public final int primary;
    public final int onPrimary;
    public final int primaryContainer;
    public final int onPrimaryContainer;
    public final int secondary;
    public final int onSecondary;
    public final int secondaryContainer;
    public final int onSecondaryContainer;
    public final int tertiary;
    public final int onTertiary;
    public final int tertiaryContainer;
    public final int onTertiaryContainer;
    public final int error;
    public final int onError;
    public final int errorContainer;
    public final int onErrorContainer;
    /**
     * From here on, the roles come as background and surface pairs and then single values, not
     * groups of four.
     */
    public final int background;
    public final int onBackground;
    public final int surface;
    public final int onSurface;
    public final int surfaceVariant;
    public final int onSurfaceVariant;
    public final int outline;
    public final int outlineVariant;
    public final int inverseSurface;
    public final int inverseOnSurface;
    public final int inversePrimary;
    /**
     * Only the low and highest surface-container levels are carried. The other Material container
     * levels have no field here.
     */
    public final int surfaceContainerLow;
    public final int surfaceContainerHighest;

    /**
     * The 29 parameters are positional and all int, so swapping two roles still compiles and only
     * shows up as wrong colours. Callers must follow the field order exactly. For example, the
     * thirteenth argument is error and the fourteenth is onError.
     */
    public ColorRoles(int primary, int onPrimary, int primaryContainer, int onPrimaryContainer, int secondary, int onSecondary, int secondaryContainer, int onSecondaryContainer, int tertiary, int onTertiary, int tertiaryContainer, int onTertiaryContainer, int error, int onError, int errorContainer, int onErrorContainer, int background, int onBackground, int surface, int onSurface, int surfaceVariant, int onSurfaceVariant, int outline, int outlineVariant, int inverseSurface, int inverseOnSurface, int inversePrimary, int surfaceContainerLow, int surfaceContainerHighest) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.error = error;
        this.onError = onError;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outline = outline;
        this.outlineVariant = outlineVariant;
        this.inverseSurface = inverseSurface;
        this.inverseOnSurface = inverseOnSurface;
        this.inversePrimary = inversePrimary;
        this.surfaceContainerLow = surfaceContainerLow;
        this.surfaceContainerHighest = surfaceContainerHighest;
    }
}
