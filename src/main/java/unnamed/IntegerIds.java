package unnamed;

/**
 * Integer resource ids (R.integer). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class IntegerIds {

    public static int menu_text_size_max = com.obvania.buttonmaster.free.R.integer.menu_text_size_max;
    public static int menu_text_size_max_no_icon = com.obvania.buttonmaster.free.R.integer.menu_text_size_max_no_icon;
    public static int menu_title_text_size_max = com.obvania.buttonmaster.free.R.integer.menu_title_text_size_max;
}
