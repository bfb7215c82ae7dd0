package unnamed;

/**
 * View ids (R.id). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class ViewResourceIds {

    public static int listview = com.obvania.buttonmaster.free.R.id.listview;
}
