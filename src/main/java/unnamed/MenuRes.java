package unnamed;

/**
 * Menu resource ids (R.menu). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class MenuRes {

    public static int menu_action_picker = com.obvania.buttonmaster.free.R.menu.menu_action_picker;
    public static int menu_app_picker = com.obvania.buttonmaster.free.R.menu.menu_app_picker;
    public static int menu_media_browser = com.obvania.buttonmaster.free.R.menu.menu_media_browser;
    public static int menu_permission_request = com.obvania.buttonmaster.free.R.menu.menu_permission_request;
}
