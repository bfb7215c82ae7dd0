package unnamed;

/**
 * Plural resource ids (R.plurals). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class PluralsIds {

    public static int duration_minutes = com.obvania.buttonmaster.free.R.plurals.duration_minutes;
}
