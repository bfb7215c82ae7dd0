package unnamed;

/**
 * Icon resource ids: ic_launcher is the app icon that the manifest names (R.mipmap.button_icon_120).
 */
public abstract class IconIds {

    public static int ic_launcher = com.obvania.buttonmaster.free.R.mipmap.button_icon_120;
}
