package unnamed;

/**
 * Base of the choices in the theme-colour picker: the default colours, the wallpaper's dynamic
 * colours, or one named palette (ColorTheme). Subclasses define equality.
 */
public abstract class ThemeBase {
}
