/*
 * Holds attribute resource IDs for card styling, covering background color, corner radius,
 * elevation, compat flags and content padding on each side.
 */
package unnamed;

/**
 * The fields are public, static and not final, so any code can reassign them and they are not
 * compile-time constants.
 */
public abstract class CardViewAttr {
    public static int cardBackgroundColor = 2130968776;
    public static int cardCornerRadius = 2130968777;
    public static int cardElevation = 2130968778;
    public static int cardMaxElevation = 2130968780;
    public static int cardPreventCornerOverlap = 2130968781;
    public static int cardUseCompatPadding = 2130968782;
    public static int cardViewStyle = 2130968783;
    public static int contentPadding = 2130968948;
    public static int contentPaddingBottom = 2130968949;
    public static int contentPaddingLeft = 2130968951;
    public static int contentPaddingRight = 2130968952;
    public static int contentPaddingTop = 2130968954;
}
