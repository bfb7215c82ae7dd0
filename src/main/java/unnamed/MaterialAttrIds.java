package unnamed;

/**
 * Material theme attribute ids (R.attr). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class MaterialAttrIds {

    public static int colorOnSurface = com.obvania.buttonmaster.free.R.attr.colorOnSurface;
    public static int colorSurface = com.obvania.buttonmaster.free.R.attr.colorSurface;
}
