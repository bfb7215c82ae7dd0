/*
 * Static holder for layout resource ids: one fixed numeric id and three read from the app's
 * generated R class when this class initializes.
 */
package unnamed;

public abstract class LayoutIds {

    public static int analog_clock = 0x7f0d0052;

    // Material library layouts (AppSnackbar, StartIconView): the app's R ids
    public static int design_layout_snackbar_include = com.obvania.buttonmaster.free.R.layout.design_layout_snackbar_include;
    public static int mtrl_layout_snackbar_include = com.obvania.buttonmaster.free.R.layout.mtrl_layout_snackbar_include;
    public static int design_text_input_start_icon = com.obvania.buttonmaster.free.R.layout.design_text_input_start_icon;
}
