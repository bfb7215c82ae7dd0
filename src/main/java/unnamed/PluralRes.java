package unnamed;

/**
 * Plural resource ids (R.plurals). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class PluralRes {

    public static int duration_hours = com.obvania.buttonmaster.free.R.plurals.duration_hours;
    public static int duration_minutes = com.obvania.buttonmaster.free.R.plurals.duration_minutes;
    public static int duration_seconds = com.obvania.buttonmaster.free.R.plurals.duration_seconds;
    public static int times = com.obvania.buttonmaster.free.R.plurals.times;
}
