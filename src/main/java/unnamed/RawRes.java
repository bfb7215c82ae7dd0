package unnamed;

/**
 * Raw resource ids of the metronome and countdown sounds (R.raw). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class RawRes {

    public static int beat = com.obvania.buttonmaster.free.R.raw.beat;
    public static int countdown_end = com.obvania.buttonmaster.free.R.raw.countdown_end;
    public static int countdown_start = com.obvania.buttonmaster.free.R.raw.countdown_start;
    public static int success = com.obvania.buttonmaster.free.R.raw.success;
}
