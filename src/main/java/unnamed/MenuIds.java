package unnamed;

/**
 * Menu resource ids (R.menu). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class MenuIds {

    public static int menu_settings = com.obvania.buttonmaster.free.R.menu.menu_settings;
}
