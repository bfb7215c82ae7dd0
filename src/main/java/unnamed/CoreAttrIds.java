package unnamed;

/**
 * Theme attribute ids (R.attr). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class CoreAttrIds {

    public static int colorBackgroundFloating = com.obvania.buttonmaster.free.R.attr.colorBackgroundFloating;
}
