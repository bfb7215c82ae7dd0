package unnamed;

/**
 * Drawable resource ids of the analog clock parts (R.drawable). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class VectorDrawableIds {

    public static int clock_face = com.obvania.buttonmaster.free.R.drawable.clock_face;
    public static int hours_hand = com.obvania.buttonmaster.free.R.drawable.hours_hand;
    public static int minutes_hand = com.obvania.buttonmaster.free.R.drawable.minutes_hand;
    public static int second_hand = com.obvania.buttonmaster.free.R.drawable.second_hand;
}
