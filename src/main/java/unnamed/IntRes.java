package unnamed;

/**
 * String resource ids (R.string). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class IntRes {

    public static int lec_resource_language = com.obvania.buttonmaster.free.R.string.lec_resource_language;
}
