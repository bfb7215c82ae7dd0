package unnamed;

/**
 * Access to the wallpaper photo service that the wallpaper picker browses. Its access key is a
 * setting ("AccessKey" in the "WallpaperSource" prefs); while no key is set, the menu editor
 * offers the gallery picker instead.
 */
public final class WallpaperSource {
    public static final String PREFS_NAME = "WallpaperSource";

    private WallpaperSource() {
    }

    public static String getKey() {
        return AppHelper.appContext.getSharedPreferences(PREFS_NAME, 0).getString("AccessKey", "");
    }
}
