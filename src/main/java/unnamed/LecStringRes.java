package unnamed;

/**
 * String resource ids (R.string). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class LecStringRes {

    public static int lec_no_apps_available = com.obvania.buttonmaster.free.R.string.lec_no_apps_available;
    public static int lec_nv_button_enable = com.obvania.buttonmaster.free.R.string.lec_nv_button_enable;
    public static int lec_nv_button_share = com.obvania.buttonmaster.free.R.string.lec_nv_button_share;
    public static int lec_nv_button_update = com.obvania.buttonmaster.free.R.string.lec_nv_button_update;
    public static int lec_nv_button_use_always = com.obvania.buttonmaster.free.R.string.lec_nv_button_use_always;
    public static int lec_nv_button_use_once = com.obvania.buttonmaster.free.R.string.lec_nv_button_use_once;
    public static int lec_select_apps = com.obvania.buttonmaster.free.R.string.lec_select_apps;
}
