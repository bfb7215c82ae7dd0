package unnamed;

/**
 * A choice that either the theme-colour picker or the custom-text setting offers: the shared
 * base of EmptyTextOption (nothing chosen: the default) and NoTextOption (turned off: for the
 * theme, the wallpaper's dynamic colours).
 */
public abstract class TextOption extends ThemeBase {
}
