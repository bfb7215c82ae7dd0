package unnamed;

/**
 * Boolean resource ids (R.bool). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class BoolResIds {

    public static int is_light = com.obvania.buttonmaster.free.R.bool.is_light;
}
