/*
 * Collects and restores a settings backup: collectBackupFiles gathers the paths of per-id
 * preference XML files and a menu image, and restoreBackup unpacks a zip read through a content
 * URI into a staging folder, accepting it only if a non-empty AppSettings.xml arrives. Static
 * helpers resolve the shared_prefs and buttonmaster folders that those paths use, creating them
 * when missing. postStart and postStop hand numbered commands to the main handler. The same class
 * also holds seven screen objects, filled by its seven-argument constructor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class BackupRestoreManager {
    /**
     * Read as a Context by the backup methods, so it must hold one before they run; of the
     * constructors, only the seven-argument one assigns it, with its group argument.
     */
    public Object context;
    public Object listener;
    public Object name;
    public Object backgroundHandler;
    /**
     * Read as a Handler by postStart and postStop; when it is null, both return without posting
     * anything.
     */
    public Object mainHandler;
    public Object pendingQueue;
    public Object pendingRestore;
    /**
     * The accessibility button screen's binding role (the 7-argument constructor) under its own
     * names: the root, the tips group, the action row, the header, the tip, the banner group and the
     * scrolled items.
     */
    public Object root;
    public Object accBtnTipsGroup;
    public Object actionTypeGroup;
    public Object featureDescriptionGroup;
    public Object featureTip;
    public Object lunaGroup;
    public Object scrollViewItems;

    /**
     * The pending restore starts empty and unmarked.
     */
    public BackupRestoreManager(String name, ConfigSource source, BackupListener listener) {
        // Cut (rule 407): nothing creates this role; its dispatchers, ring buffer and source wrapper exist nowhere.
        this.pendingRestore = new AtomicMarkableReference<>(null, false);
        this.name = name;
        this.listener = listener;
    }

    /**
     * Returns dataDir/shared_prefs after trying to create the folder. A failed mkdir is only
     * logged and the path is still returned; with no application info the result is the empty
     * string.
     */
    public static String getSharedPrefsDir(Context context)
    {
        String path;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo == null) {
            path = "";
        } else {
            File  file = new File(applicationInfo.dataDir, "shared_prefs");
            if (!file.exists() && !file.mkdir()) {
                Logger3.log("xm0", "fail to create folder " + file.getPath());
            }
            return file.getPath();
        }
        return path;
    }

    /**
     * Returns filesDir/buttonmaster, first creating the files folder and then the subfolder if
     * either is missing; failures are logged, not thrown, and the path is returned either way.
     */
    public static String getBackupDir(Context context)
    {
        File file = new File(context.getFilesDir().getPath());
        try {
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Logger3.log("xm0", e.getMessage());
        }
        File backupDir = new File(file, "buttonmaster");
        if (!backupDir.exists() && !backupDir.mkdir()) {
            Logger3.log("xm0", "fail to create folder " + backupDir.getPath());
        }
        return backupDir.getPath();
    }

    /**
     * Appends to files the MenuSettings<id> and Theme<id> preference files and the
     * buttonmaster/<id>_menu_bk.jpg image, each only if it exists on disk; for id 3 that means
     * MenuSettings3, Theme3 and 3_menu_bk.jpg. Existing entries are kept, and duplicates are not
     * checked.
     */
    public void collectBackupFiles(ArrayList files, long id) {
        addPrefsFile("MenuSettings" + id, files);
        addPrefsFile("Theme" + id, files);
        StringBuilder path = new StringBuilder();
        path.append(((Context) this.context).getFilesDir());
        path.append("/buttonmaster/");
        path.append(id);
        path.append("_menu_bk.jpg");
        String imagePath = path.toString();
        if (new File(imagePath).exists()) {
            files.add(imagePath);
        }
    }

    /**
     * Adds the XML file for prefsName under the data directory's shared_prefs folder only when
     * that file exists; with null application info nothing is added.
     */
    public void addPrefsFile(String prefsName, ArrayList files)
    {
        ApplicationInfo applicationInfo = ((Context) this.context).getApplicationInfo();
        if (applicationInfo != null) {
            File file = new File(applicationInfo.dataDir, SizeConverter.concat("shared_prefs/", prefsName, ".xml"));
            if (file.exists()) {
                files.add(file.getPath());
            }
        }
    }

    /**
     * Posts a PostedCommand carrying i and flag 1 to the main handler; postStop does the same with
     * flag 0.
     */
    public void postStart(int i) {
        Handler handler = (Handler) this.mainHandler;
        if (handler != null) {
            handler.post(new PostedCommand(this, i, 1));
        }
    }

    public void postStop(int i) {
        Handler handler = (Handler) this.mainHandler;
        if (handler != null) {
            handler.post(new PostedCommand(this, i, 0));
        }
    }

    /**
     * Returns true only when the unpacked zip holds a non-empty AppSettings.xml, leaving the
     * staged files in place for the caller. On a missing descriptor, a failed validation or an
     * exception it deletes the staging folder and returns false.
     */
    public boolean restoreBackup(Uri uri)
    {
        Context context = (Context) this.context;
        File file = new File(context.getFilesDir(), "restore_staging_candidate");
        ParcelFileDescriptor openFileDescriptor = null;
        try {
            try {
                ZipInputStream zipInputStream;
                // The old staging folder must be fully removed and then recreated as a directory
                // before extraction, so leftovers from an earlier attempt cannot pass validation.
                if (!FileUtils.deleteRecursively(file) || (!file.exists() && !file.mkdirs()) || !file.isDirectory()) {
                    Logger3.log("xm0", "Failed to prepare restore candidate directory.");
                    return false;
                }
                openFileDescriptor = ((Context) this.context).getContentResolver().openFileDescriptor(uri, "r");
                if (openFileDescriptor == null) {
                    FileUtils.deleteRecursively(file);
                    return false;
                }
                FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor());
                zipInputStream = new ZipInputStream(fileInputStream);
                String canonicalPath = file.getCanonicalPath();
                while (true) {
                    ZipEntry nextEntry = zipInputStream.getNextEntry();
                    if (nextEntry == null) {
                        zipInputStream.close();
                        fileInputStream.close();
                        openFileDescriptor.close();
                        // already closed, nothing left to release on failure
                        openFileDescriptor = null;
                        break;
                    }
                    // With staging at files/restore_staging_candidate, an entry named ../../x
                    // resolves outside it and is skipped. The trailing separator in the check also
                    // stops a sibling such as restore_staging_candidate2 from matching.
                    File entryFile = new File(file, nextEntry.getName());
                    String entryPath = entryFile.getCanonicalPath();
                    // only extract entries that stay inside the staging directory
                    if (!TextUtils.isEmpty(entryPath) && (entryPath.equals(canonicalPath) || entryPath.startsWith(canonicalPath + File.separator))) {
                        FileUtils.writeStreamToFile(zipInputStream, entryFile.getAbsolutePath());
                    }
                    zipInputStream.closeEntry();
                }
                File settingsFile = new File(file, "AppSettings.xml");
                if (settingsFile.exists() && settingsFile.length() != 0) {
                    return true;
                }
                Logger3.log("xm0", "Backup validation failed: Missing critical file.");
                FileUtils.deleteRecursively(file);
                return false;
            } catch (Exception e) {
                Logger3.log("xm0", e.getMessage());
                FileUtils.deleteRecursively(file);
                if (openFileDescriptor != null) {
                    try {
                        openFileDescriptor.close();
                    } catch (Exception ignored) {
                        return false;
                    }
                }
                return false;
            }
        } catch (Throwable t) {
            if (openFileDescriptor != null) {
                try {
                    openFileDescriptor.close();
                } catch (Exception ignored) {
                }
            }
            throw t;
        }
    }

    /**
     * Stores every argument twice, once in a general field and once in the matching screen field,
     * so context and root hold the same group.
     */
    public BackupRestoreManager(ViewGroup group, Object listener, Object name, Object backgroundHandler, Object mainHandler, View pendingQueue, Object pendingRestore)
    {
        this.context = group;
        this.listener = listener;
        this.name = name;
        this.backgroundHandler = backgroundHandler;
        this.mainHandler = mainHandler;
        this.pendingQueue = pendingQueue;
        this.pendingRestore = pendingRestore;
        this.root = group;
        this.accBtnTipsGroup = listener;
        this.actionTypeGroup = name;
        this.featureDescriptionGroup = backgroundHandler;
        this.featureTip = mainHandler;
        this.lunaGroup = pendingQueue;
        this.scrollViewItems = pendingRestore;
    }

    public BackupRestoreManager()
    {
    }
}
