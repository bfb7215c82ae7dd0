package unnamed;

/**
 * Plural resource ids for durations (R.plurals). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class DurationResIds {

    public static int duration_seconds = com.obvania.buttonmaster.free.R.plurals.duration_seconds;
}
