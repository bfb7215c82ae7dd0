package unnamed;

/**
 * Drawable resource ids of button icons (R.drawable). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class IconResIds {

    public static int button_icon_122 = com.obvania.buttonmaster.free.R.drawable.button_icon_122;
    public static int button_icon_184 = com.obvania.buttonmaster.free.R.drawable.button_icon_184;
}
