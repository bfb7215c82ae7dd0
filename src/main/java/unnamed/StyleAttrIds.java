package unnamed;

/**
 * Style attribute ids (R.attr). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class StyleAttrIds {

    public static int alertDialogStyle = com.obvania.buttonmaster.free.R.attr.alertDialogStyle;
}
