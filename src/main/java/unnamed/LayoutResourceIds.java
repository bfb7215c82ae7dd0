package unnamed;

/**
 * Layout resource ids (R.layout). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class LayoutResourceIds {

    public static int act_freeform_settings = com.obvania.buttonmaster.free.R.layout.act_freeform_settings;
    public static int dialog_main_listview = com.obvania.buttonmaster.free.R.layout.dialog_main_listview;
}
