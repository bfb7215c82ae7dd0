/*
 * Maps short static names to the application's R.attr ids, so code in this package can name theme
 * attributes without the app's package. The class is abstract and holds only static fields, which
 * are set when it is first loaded.
 */
package unnamed;

/**
 * Theme attribute ids (R.attr), resolved against the current theme. Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class AttrIds {

    public static int autoCompleteTextViewStyle = com.obvania.buttonmaster.free.R.attr.autoCompleteTextViewStyle;
    public static int buttonStyle = com.obvania.buttonmaster.free.R.attr.buttonStyle;
    /**
     * These hold attribute ids, not colours: the colour comes from resolving the id against a
     * theme, so one field can give different colours under different themes.
     */
    public static int colorError = com.obvania.buttonmaster.free.R.attr.colorError;
    public static int colorErrorContainer = com.obvania.buttonmaster.free.R.attr.colorErrorContainer;
    public static int colorOnSurface = com.obvania.buttonmaster.free.R.attr.colorOnSurface;
    public static int colorOnSurfaceVariant = com.obvania.buttonmaster.free.R.attr.colorOnSurfaceVariant;
    public static int colorPrimary = com.obvania.buttonmaster.free.R.attr.colorPrimary;
    public static int colorSurface = com.obvania.buttonmaster.free.R.attr.colorSurface;
    /**
     * Motion attributes: a theme lookup of these ids yields the duration or interpolator. The
     * field itself is neither a time in milliseconds nor an interpolator.
     */
    public static int motionDurationShort3 = com.obvania.buttonmaster.free.R.attr.motionDurationShort3;
    public static int motionEasingEmphasizedInterpolator = com.obvania.buttonmaster.free.R.attr.motionEasingEmphasizedInterpolator;
    public static int motionEasingLinearInterpolator = com.obvania.buttonmaster.free.R.attr.motionEasingLinearInterpolator;
    /**
     * Ids of the theme attributes that name a widget's default style.
     */
    public static int radioButtonStyle = com.obvania.buttonmaster.free.R.attr.radioButtonStyle;
    public static int snackbarButtonStyle = com.obvania.buttonmaster.free.R.attr.snackbarButtonStyle;
    public static int snackbarTextViewStyle = com.obvania.buttonmaster.free.R.attr.snackbarTextViewStyle;
}
