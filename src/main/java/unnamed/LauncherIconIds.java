package unnamed;

/**
 * Drawable resource ids of the launcher shortcut icons (R.drawable). Each field holds the id that the app's R class gives the resource
 * of the same name.
 */
public abstract class LauncherIconIds {

    public static int ic_launcher_flashlight = com.obvania.buttonmaster.free.R.drawable.ic_launcher_flashlight;
    public static int ic_launcher_lock = com.obvania.buttonmaster.free.R.drawable.ic_launcher_lock;
}
