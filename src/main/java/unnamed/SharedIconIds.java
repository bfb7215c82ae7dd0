package unnamed;

/**
 * Drawable resource ids shared by icon pickers (R.drawable). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class SharedIconIds {

    public static int ic_unknown_icon_48 = com.obvania.buttonmaster.free.R.drawable.ic_unknown_icon_48;
}
