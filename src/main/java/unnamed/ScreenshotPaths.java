/*
 * Resolves where screenshots are saved and holds the date patterns for their file names. The
 * static block computes the Screenshots folders under the shared Pictures and DCIM directories
 * once, at class load. getSaveDirectory picks among them based on the screenshot folder type
 * setting and falls back to app-private storage.
 */
package unnamed;

import android.os.Environment;

public abstract class ScreenshotPaths {
    public static final String[] patterns;
    public static final String defaultPattern;
    public static final String picturesPath;
    public static final String dcimPath;

    static {
        Environment.getExternalStorageDirectory().toString();
        picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Screenshots";
        dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/Screenshots";
        defaultPattern = "yyyy-MM-dd-HH-mm-ss";
        // Candidate timestamp formats; defaultPattern equals the first entry.
        patterns = new String[]{"yyyy-MM-dd-HH-mm-ss", "yyyy_MM_dd_HH_mm_ss", "yyyyMMdd-HHmmss", "yyyyMMdd_HHmmss", "yyyy-MM-dd_HH-mm-ss", "yyyyMMdd_HH-mm-ss", "yyyyMMddHHmmss", "yyMMdd_HHmmss"};
    }

    /**
     * The folder type is matched case-insensitively. The custom type returns the stored
     * "CustomPath", or the Pictures Screenshots folder if unset, even when external storage is not
     * mounted. The pictures, DCIM and root types apply only when storage is mounted, and root maps
     * to the Pictures folder.
     */
    public static String getSaveDirectory() {
        String folderType = FeatureSettings.getScreenshotInstance().getFolderType();
        if ("TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(folderType)) {
            return FeatureSettings.getScreenshotInstance().dataStore.prefs.getString("CustomPath", picturesPath);
        }
        if ("mounted".equals(Environment.getExternalStorageState())) {
            if ("TYPE_DIRECTORY_PICTURES".equalsIgnoreCase(folderType)) {
                return picturesPath;
            }
            if ("TYPE_DIRECTORY_DCIM".equalsIgnoreCase(folderType)) {
                return dcimPath;
            }
            if ("TYPE_DIRECTORY_ROOT".equalsIgnoreCase(folderType)) {
                return picturesPath;
            }
        }
        // Fall back to app-private storage when no shared directory applies.
        return AppHelper.appContext.getFilesDir().toString() + "/Screenshots";
    }
}
