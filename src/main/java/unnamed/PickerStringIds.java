package unnamed;

/**
 * String resource ids of the colour picker (R.string). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class PickerStringIds {

    public static int lec_color_palette = com.obvania.buttonmaster.free.R.string.lec_color_palette;
    public static int lec_custom_colors = com.obvania.buttonmaster.free.R.string.lec_custom_colors;
}
