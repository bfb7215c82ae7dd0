/*
 * Shows the screenshots or screen recordings of one folder in a horizontal pager and lets the user
 * delete them. The static openers pack the folder, the selected file and the mode flags into an
 * Intent. onCreate reads them, sizes the page area, checks folder access or storage permissions
 * and then hands a MediaBrowserTask to backgroundExecutor. queryMediaItems builds MediaItem2 lists
 * from a document tree or from MediaStore, and showItems rebuilds the pager from such a list. The
 * shared fields items, filePath, currentIndex, videoMode and isSafFolder tie these steps together,
 * and deleting marks a delete in progress until it is cleared.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;

import androidx.activity.result.IntentSenderRequest;

import com.bumptech.glide.Glide;
import com.obvania.buttonmaster.screenrecorder.ScreenRecorderConfig;
import com.obvania.buttonmaster.screenshot.ServiceScreenshot;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Future;

import unnamed.AccessibilityHelper;
import unnamed.ActionItemBinding;
import unnamed.ActionListener;
import unnamed.AdController;
import unnamed.AlertDialogBuilder;
import unnamed.AnimationEndListener;
import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.AttrIds;
import unnamed.BluetoothTypes;
import unnamed.BroadcastQueue;
import unnamed.BrowserHolder;
import unnamed.ButtonClickListener;
import unnamed.ConcatHelper;
import unnamed.ContextRegistry;
import unnamed.ContextUtils;
import unnamed.DialogClickListener;
import unnamed.DialogFactory2;
import unnamed.DimenIds;
import unnamed.DocumentEntry;
import unnamed.DocumentQuery;
import unnamed.DocumentRef;
import unnamed.DrawableIds2;
import unnamed.FeatureSettings;
import unnamed.FloatingBallController;
import unnamed.GsonHolder;
import unnamed.LayoutRes;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MediaBrowserTask;
import unnamed.MediaItem2;
import unnamed.MediaObserver;
import unnamed.MenuRes;
import unnamed.Orientation2;
import unnamed.PageChangeListener;
import unnamed.PagerView;
import unnamed.PermissionHelper;
import unnamed.ResourceIds;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ScanContext;
import unnamed.ScreenSettings;
import unnamed.ScreenshotPagerAdapter;
import unnamed.ScreenshotPaths;
import unnamed.ServiceMessageHandler;
import unnamed.SortComparator;
import unnamed.StringResourceIds;
import unnamed.ThemeColors;
import unnamed.ViewFinder;
import unnamed.WindowUtils;

/**
 * One activity serves both browsers: videoMode chooses recordings over screenshots, and
 * isSafFolder chooses document-tree access over file paths and MediaStore in queries, deletes and
 * display-name lookups.
 */
public class ActivityMediaBrowser extends BaseActivity {

    // ── State ─────────────────────────────────────────────────────────────
    public static final int NO_FLAGS = 0;

    /**
     * Set in onCreate to binding.vipIcon and sized to itemWidth by itemHeight; the global layout
     * listener is attached to this view.
     */
    public ImageView previewView;
    /**
     * Set in onCreate to binding.nameGroup, given the same page size, and faded back in after a
     * delete in video mode.
     */
    public RelativeLayout previewContainer;
    /**
     * Either a file-system folder or a document tree URI string; onCreate finishes the activity
     * when it is empty, and for screenshots a saved tree URI replaces the extra.
     */
    public String folderPath;
    /**
     * Path of the selected item, compared case-insensitively with MediaItem2.path; showEmptyState
     * sets it to null and showItems falls back to the first item when no entry matches.
     */
    public String filePath;

    /**
     * Built in onCreate only after every required view is found; if one is missing onCreate
     * returns first and this stays null.
     */
    public ActionItemBinding binding;
    public ScreenshotPagerAdapter pagerAdapter;
    public PagerView pager;
    /**
     * Raw list of MediaItem2 shared with the pager adapter; showItems replaces it, deleteMediaItem
     * removes from it and onDestroy clears it in place.
     */
    public ArrayList items;
    public PermissionHelper permissionHelper5;
    public ServiceMessageHandler mainHandler2;

    /**
     * Page geometry computed once in onCreate: itemWidth divided by screenWidth is the fraction
     * passed to setMultiScreen, and itemHeight caps the pager height.
     */
    public float screenWidth;
    public float displayWidth;
    public float displayHeight;
    public float itemWidth;
    public float itemHeight;

    /**
     * Created once in onCreate and quit in onDestroy; its Handler is the one MediaObserver is
     * built with.
     */
    public HandlerThread backgroundThread = null;
    public Handler backgroundHandler = null;
    public MediaObserver mediaObserver;
    public boolean deletePending = false;

    public boolean loading = false;
    public boolean dataLoaded = false;
    public boolean pendingRefresh = false;
    public boolean permissionPending, directLaunch = false,
            launched = false;
    /**
     * True when folderPath parses as a tree URI according to isSafUri; resetFolderSetting sets it
     * back to false.
     */
    public boolean isSafFolder = false;
    /**
     * Index into items of the selected page; reloadItems and showItems clamp or recompute it
     * before the pager uses it.
     */
    public int currentIndex = 0;

    /**
     * deleting stays true while a delete is in flight; each exit path of deleteMediaItem clears it
     * except the one that hands off to the Q confirmation screen.
     */
    public boolean deleting = false, videoMode = false;
    /**
     * Cancelled with interruption in onDestroy when it is still running.
     */
    public Future deleteTask = null;

    /**
     * Storage permissions on API 28 and lower and an empty array from API 29 on;
     * onRequestPermissionsResult checks them again after the prompt.
     */
    public String[] requiredPermissions = null;
    /**
     * Receives the load tasks through execute, both from onCreate and after storage permissions
     * are granted.
     */
    public final ScanContext backgroundExecutor =
            new ScanContext(4);

    /**
     * Registered as a field initializer because an AndroidX result launcher must be registered
     * before the activity is started; it carries both the Q RecoverableSecurityException prompt
     * and the MediaStore.createDeleteRequest prompt.
     */
    public final ActivityResultLauncher deleteRequestLauncher = registerForActivityResult(
            new ResultContract(3),
            new ResultCallback(this, 0)
    );

    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ResultContract(2),
            new ResultCallback(this, 1)
    );


    /**
     * Attached in onCreate as a global layout listener on previewView.
     */
    public final DialogFactory2 layoutListener = new DialogFactory2(
            this, 1
    );

    public final BrowserHolder actionHelper = new BrowserHolder(this);
    /**
     * Attached to each new PagerView in showItems, since the pager is rebuilt on every call.
     */
    public final PageChangeListener pageChangeListener = new PageChangeListener(this, 0);

    /**
     * From the "settings" extra, default true; it shows the settings menu item and is one of the
     * conditions for the extra task posted in reloadItems.
     */
    public boolean showSettings = true;

    /**
     * Deletes the file at filePath, drops its entry from items and selects a neighbour. The
     * removed index k becomes the new selection k minus one, or 0, clamped to the new last index:
     * deleting b from [a, b, c] selects a, deleting a selects the new first item b, and a path not
     * found in the list (index -1) selects 0. Any exception skips the list update, so the entry
     * stays shown.
     */
    public static void deleteMediaItem(final ActivityMediaBrowser activity, final String filePath, final int selectedIndex) {
        // A missing list or a destroyed activity means nothing is deleted, and the in-progress
        // flag is cleared so a later delete can start.
        if (activity.items == null) {
            activity.deleting = false;
            return;
        }
        if (activity.destroyed) {
            activity.deleting = false;
            return;
        }
        activity.deletePending = true;
        try {
            if (!activity.isSafFolder) {
                // The name is the text after the last slash, so
                // "/storage/emulated/0/Pictures/a.png" gives "a.png"; a path whose only slash is
                // at index 0 leaves the name empty.
                String fileName = "";
                int lastSlash = filePath.lastIndexOf("/");
                if (lastSlash > 0) {
                    fileName = filePath.substring(lastSlash + 1);
                }
                // Remove the MediaStore row first, then the file itself. From Q on the path is the
                // row's own content URI.
                if (filePath.startsWith("content://")) {
                    activity.getContentResolver().delete(Uri.parse(filePath), null, null);
                } else if (activity.videoMode) {
                    // A plain path is mapped to its MediaStore row by file name, in the video or
                    // image collection according to videoMode.
                    Uri videoUri = AppHelper.findVideoUriByName(activity, fileName);
                    activity.getContentResolver().delete(videoUri, null, null);
                } else {
                    Uri imageUri = AppHelper.findImageUriByName(activity, fileName);
                    activity.getContentResolver().delete(imageUri, null, null);
                }
                // For a content URI the File does not exist, so this step only acts on real paths;
                // a failed delete is only logged and the entry is still removed from the list.
                File file = new File(filePath);
                if (file.exists() && file.canWrite() && !file.delete()) {
                    Logger3.error("ActivityMediaBrowser", "fail to delete file");
                }
                // Before API 29 a scan broadcast for the deleted file lets the media scanner drop
                // its stale entry.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Intent updateIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    updateIntent.setData(Uri.fromFile(file));
                    activity.sendBroadcast(updateIntent);
                }
            } else {
                // Xóa file thông qua DocumentFile nếu dùng SAF
                Uri treeUri = Uri.parse(filePath);
                // The document's context and URI come from DocumentRef, and its MIME type is read
                // through DocumentQuery before deciding whether to delete.
                DocumentRef docFile = DocumentRef.fromUri(activity, treeUri);
                Context docContext = docFile.context;
                Uri docUri = docFile.uri;
                String mimeType = DocumentQuery.queryForString(docContext, docUri,
                        DocumentsContract.Document.COLUMN_MIME_TYPE);
                // Only documents with a known, non-directory MIME type are deleted. A failed
                // deleteDocument goes to the handler below, so the entry stays in the list.
                if (!"vnd.android.document/directory".equals(mimeType) && !TextUtils.isEmpty(mimeType)) {
                    // When canDelete is false nothing is deleted, yet no exception is raised, so
                    // the code below still removes the entry from the list.
                    if (docFile.canDelete()) {
                        if (!DocumentsContract.deleteDocument(docContext.getContentResolver(), docUri))
                            throw new IllegalStateException("deleteDocument returned false");
                    }
                }
            }
        } catch (Exception e) {
            // Only on API 29 does this exception carry a user action; its IntentSender is launched
            // and the method returns with deleting still set and the pager item untouched.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                RecoverableSecurityException rse = (RecoverableSecurityException) e;
                try {
                    // Khởi chạy giao diện xác nhận bằng cách sử dụng launcher hiện có
                    activity.deleteRequestLauncher.launch(new IntentSenderRequest(
                            rse.getUserAction().getActionIntent().getIntentSender(), null, 0, 0));
                } catch (Exception e2) {
                    // When the prompt cannot be launched, the flag is cleared and the pager item
                    // at selectedIndex is reset.
                    ConcatHelper.logError(e2, new StringBuilder("launch IntentSenderRequest "), "ActivityMediaBrowser");
                    activity.deleting = false;
                    activity.pager.resetItem(selectedIndex, true);
                }
                return; // Dừng lại để chờ người dùng thao tác
            }
            // Ask the user for a delete request instead
            activity.deleting = false;
            // Every other failure resets the pager item and falls back to a MediaStore delete
            // request, which on API 29 and lower only clears the flag.
            activity.pager.resetItem(selectedIndex, true);
            activity.requestDeletePermission();
            return;
        }
        int idx = -1;
        // Only the first case-insensitive path match is removed, and its position k becomes the
        // base for the new selection.
        for (int k = 0; k < activity.items.size(); k++) {
            MediaItem2 itItem = (MediaItem2) activity.items.get(k);
            if (filePath.equalsIgnoreCase(itItem.path)) {
                activity.items.remove(k);
                idx = k;
                break;
            }
        }

        // An emptied list switches to the empty-state views instead of rebuilding the pager.
        if (activity.items.isEmpty()) {
            activity.deleting = false;
            activity.showEmptyState();
        } else {
            int lastIdx = activity.items.size() - 1;
            int selectIdx = idx;
            if (selectIdx <= 0)
                selectIdx = 0;
            else
                selectIdx -= 1;

            // Example: five items, index 4 deleted; four remain, selectIdx is 3 and the clamp
            // against lastIdx 3 keeps it.
            selectIdx = Math.min(selectIdx, lastIdx);
            activity.filePath = ((MediaItem2) activity.items.get(selectIdx)).path;
            activity.currentIndex = selectIdx;
            // showItems rebuilds the pager with animate false; filePath was set first so its
            // search selects the same item.
            activity.showItems(false, selectIdx, activity.items);
            // The badge and lead image, and the preview container in video mode, are faded in
            // again after the pager rebuild.
            activity.fadeInView((LinearLayout) activity.binding.badge);
            activity.fadeInView(activity.binding.leadImage);
            if (activity.videoMode) {
                activity.fadeInView(activity.previewContainer);
            }
            activity.deleting = false;
        }
    }

    /** SettingsItemClickListener's names: the screen-recording and screenshot browsers. */
    public static void startForRecordings(Context context, String folder, String filePath, boolean directLaunch, boolean showSettings) {
        // Delegates with the arguments unchanged.
        openScreenRecordBrowser(context, folder, filePath, directLaunch, showSettings);
    }

    public static void startForScreenshots(Context context, String folder, String filePath, boolean directLaunch, boolean showSettings) {
        // Delegates with the arguments unchanged.
        openScreenshotBrowser(context, folder, filePath, directLaunch, showSettings);
    }

    /**
     * Turns a folder path into MediaStore RELATIVE_PATH form with a trailing slash, or returns ""
     * when no form can be found. With external storage at "/storage/emulated/0",
     * "/storage/emulated/0/Movies/Rec" gives "Movies/Rec/". Another absolute path is cut at its
     * first "/DCIM/", otherwise "/Pictures/", otherwise "/Movies/", so "/mnt/x/Pictures/Shots"
     * gives "Pictures/Shots/". A relative input such as "DCIM/Cam" keeps its text and gains only
     * the slash.
     */
    public static String normalizeFolderPath(String folderPath) {
        if (TextUtils.isEmpty(folderPath)) {
            return "";
        }
        try {
            String cleanPath = folderPath.replace(
                    File.separatorChar, '/');
            String sdPath = Environment.getExternalStorageDirectory()
                    .toString()
                    .replace(File.separatorChar, '/');
            // The trailing slash in the test keeps a sibling such as "/storage/emulated/01" from
            // matching, and the storage root itself gives "".
            if (cleanPath.startsWith(sdPath + "/")) {
                cleanPath = cleanPath.substring(sdPath.length() + 1);
            } else if (cleanPath.startsWith("/")) {
                int start = -1;
                int dcimIdx = cleanPath.indexOf("/DCIM/");
                // DCIM wins even when a later segment names Pictures or Movies; start points just
                // past the leading slash so the section name is kept.
                if (dcimIdx >= 0) start = dcimIdx + 1;
                int picIdx = cleanPath.indexOf("/Pictures/");
                if (start < 0 && picIdx >= 0) start = picIdx + 1;
                int movIdx = cleanPath.indexOf("/Movies/");
                if (start < 0 && movIdx >= 0) start = movIdx + 1;
                if (start < 0) {
                    return "";
                }
                cleanPath = cleanPath.substring(start);
            }
            // Leading slashes are stripped so the value can equal a RELATIVE_PATH column, which
            // has none.
            while (cleanPath.startsWith("/")) {
                cleanPath = cleanPath.substring(1);
            }
            if (!cleanPath.endsWith("/")) {
                cleanPath = cleanPath + "/";
            }
            return cleanPath;
        } catch (Exception e) {
            Logger3.warning("ActivityMediaBrowser",
                    "Unable to normalize MediaStore folder path: " + e.getMessage());
            return "";
        }
    }

    /**
     * Opens the browser in screenshot mode. When showSettings is true the AccessibilityHelper and
     * ServiceScreenshot running flags are cleared even if context turns out to be null. The extras
     * here are the ones onCreate reads, with "video" false.
     */
    public static void openScreenshotBrowser(final Context context, final String folder, final String filePath, final boolean directLaunch, final boolean showSettings) {
        if (showSettings) {
            AccessibilityHelper.setServiceRunning(false);
            ServiceScreenshot.setRunning(false);
        }
        if (context == null) return;
        // The context is registered with ContextRegistry before the activity is started.
        ContextRegistry.register(context);
        Intent i = new Intent(context, ActivityMediaBrowser.class);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.putExtra("filePath", filePath);
        i.putExtra("folderPath", folder);
        i.putExtra("settings", showSettings);
        i.putExtra("launched", false);
        i.putExtra("video", false);
        i.putExtra("directLaunch", directLaunch);
        // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity; CLEAR_TOP clears any
        // activities above an existing instance of this browser.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
        // Only an Activity can set the pending transition, so the fade-out is skipped for a
        // service or application context.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, android.R.anim.fade_out);
        }
    }

    /**
     * Accepts a name if its MIME type has the mode's prefix or its extension is in the mode's
     * list; names starting with "." are hidden and rejected. Extension checks are case-sensitive:
     * "clip.MP4" with no MIME type fails, "clip.mp4" passes in video mode, and "shot.png" with
     * "image/png" fails in video mode.
     */
    public static boolean isMediaFile(String fileName, String mimeType, boolean videoMode) {
        if (TextUtils.isEmpty(fileName) || fileName.startsWith(".")) {
            return false;
        }
        if (videoMode) {
            return (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("video/"))
                    || fileName.endsWith(".mp4")
                    || fileName.endsWith(".webm")
                    || fileName.endsWith(".mkv")
                    || fileName.endsWith(".3gp");
        }
        return (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("image/"))
                || fileName.endsWith(".png")
                || fileName.endsWith(".jpg")
                || fileName.endsWith(".jpeg")
                || fileName.endsWith(".webp")
                || fileName.endsWith(".gif");
    }

    /**
     * Opens the browser in video mode. It first broadcasts a finish action to
     * FloatingBallController through BroadcastQueue. Unlike the screenshot opener it neither
     * registers the context nor touches the service flags.
     */
    public static void openScreenRecordBrowser(Context context, String folder, String filePath, boolean directLaunch, boolean showSettings) {
        if (context == null) return;

        // Finish any active floating ball overlay first
        Intent finishIntent = ConcatHelper.createIntent(
                context, FloatingBallController.class,
                "com.obvania.buttonmaster.free.FloatingBallBuilder.action.FINISH_SCREEN_RECORD");
        BroadcastQueue.getInstance(context).sendBroadcast(finishIntent);

        Intent i = new Intent(context, ActivityMediaBrowser.class);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.putExtra("filePath", filePath);
        i.putExtra("folderPath", folder);
        i.putExtra("settings", showSettings);
        i.putExtra("launched", false);
        i.putExtra("video", true);
        i.putExtra("directLaunch", directLaunch);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, android.R.anim.fade_out);
        }
    }

    /**
     * True only when folder is the direct parent of filePath after canonical resolution:
     * "/a/b/c.mp4" under "/a/b" passes, and "/a/b/sub/c.mp4" or "/a/bc/c.mp4" do not. Empty input
     * or any I/O or security error gives false.
     */
    public static boolean isParentFolder(String filePath, String folder) {
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(folder)) {
            return false;
        }
        try {
            File parent = new File(filePath).getParentFile();
            if (parent == null) {
                return false;
            }
            String parentPath = parent.getCanonicalPath();
            String expectedPath = new File(folder).getCanonicalPath();
            return parentPath.equals(expectedPath);
        } catch (Exception e) {
            return false;
        }
    }

    // ── Abstract implementations ──────────────────────────────────────────

    @Override
    public final boolean isEdgePanelSettings() {
        return true;
    }

    /**
     * Asks the system to let the user confirm deleting the current item through
     * MediaStore.createDeleteRequest, which needs API 30. For a tree URI the MediaStore row is
     * found by the document's display name. A content URI is used as is, and a plain path is
     * looked up by file name. An unresolved URI is left out of the list. Below API 30, or when
     * building or launching the request fails, only deleting is cleared.
     */
    public final void requestDeletePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ArrayList<Uri> uriList = new ArrayList<>();
            if (isSafFolder) {
                // SAF does not give a MediaStore id, so look the MediaStore
                // row up by display name before requesting deletion.
                if (videoMode)
                    uriList.add(AppHelper.findVideoUriByName(this, AppHelper.getMediaDisplayName(this, Uri.parse(filePath))));
                else
                    uriList.add(AppHelper.findImageUriByName(this, AppHelper.getMediaDisplayName(this, Uri.parse(filePath))));
            } else {
                Uri fileUri = null;
                if (filePath.startsWith("content://")) {
                    fileUri = Uri.parse(filePath);
                } else {
                    String fileName = "";
                    int lastSlash = filePath.lastIndexOf("/");
                    // Same name rule as in deleteMediaItem: an empty name skips the lookup and
                    // leaves fileUri null.
                    if (lastSlash > 0) {
                        fileName = filePath.substring(lastSlash + 1);
                    }
                    if (!TextUtils.isEmpty(fileName)) {
                        if (videoMode)
                            fileUri = AppHelper.findVideoUriByName(this, fileName);
                        else
                            fileUri = AppHelper.findImageUriByName(this, fileName);
                    }
                }
                if (fileUri != null) {
                    uriList.add(fileUri);
                }
            }
            try {
                PendingIntent pending = MediaStore.createDeleteRequest(getContentResolver(), uriList);
                deleteRequestLauncher.launch(new IntentSenderRequest(pending.getIntentSender(), null, 0, 0));
            } catch (Exception e) {
                ConcatHelper.logError(e, new StringBuilder("createDeleteRequest "), "ActivityMediaBrowser");
                deleting = false;
            }
        } else
            deleting = false;
    }

    /**
     * Reloads the pager from the current items: it clears loading, clamps currentIndex into range
     * and takes filePath from that item. showItems then selects by that path, so its index
     * argument 0 matters only when the item's path is empty.
     */
    public final void reloadItems(boolean animate) {
        loading = false;

        if (items == null || items.isEmpty()) {
            showEmptyState();
            return;
        }
        if (currentIndex < 0 || currentIndex >= items.size()) {
            currentIndex = 0;
        }
        filePath = ((MediaItem2) items.get(currentIndex)).path;
        showItems(animate, 0, items);
        if (!videoMode) {
            // The extra task is posted on the pager only in screenshot mode when showSettings, the
            // AppPreferences2 switch and both screenshot feature flags are all set; posting defers
            // it until after the new pager is attached.
            if (showSettings && AppPreferences2.instance.isEnabled()) {
                if (FeatureSettings
                        .getScreenshotInstance().isFixArtifacts()) {
                    if (FeatureSettings
                            .getScreenshotInstance().isSystemWarning()) {
                        pager.post(new MediaBrowserTask(this, 4));
                    }
                }
            }
        }
    }

    public final String resolveDisplayName(String itemPath) {
        if (TextUtils.isEmpty(itemPath)) {
            return "";
        }
        Uri uri = Uri.parse(itemPath);
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String displayName = null;
            if (isSafFolder) {
                displayName = AppHelper.getMediaDisplayName(this, uri);
            } else {
                displayName = AppHelper.getDisplayNameFromUri(this, uri);
            }
            if (!TextUtils.isEmpty(displayName)) {
                return displayName;
            }
        }
        return new File(itemPath).getName();
    }

    /**
     * Opens the media at uri to read its duration in milliseconds and format it with
     * AppHelper.formatDuration. Any failure, including unreadable or non-numeric metadata, gives
     * "".
     */
    public final String readVideoDuration(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, uri);
            String durationText = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (TextUtils.isEmpty(durationText)) {
                return "";
            }
            return AppHelper.formatDuration(Long.parseLong(durationText));
        } catch (Exception e) {
            Logger3.warning("ActivityMediaBrowser",
                    "Unable to read SAF video duration: " + e.getMessage());
            return "";
        } finally {
            // release is wrapped because it can throw, and a failure there must not replace the
            // returned value.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Replaces items and rebuilds the pager from scratch. The old adapter is detached and the old
     * view removed before a new PagerView and adapter are created. Selection prefers a
     * case-insensitive match of filePath, then index 0 when no item matches. With no filePath the
     * clamped index is used, so index 5 with three items selects item 2.
     */
    public final void showItems(boolean animate, int index, ArrayList itemArray) {
        items = itemArray;
        if (items.isEmpty()) {
            showEmptyState();
            return;
        }
        // Clamped once here: index 7 with four items gives 3, and a negative index gives 0.
        int lastIndex = Math.max(0, Math.min(index, items.size() - 1));
        binding.labelGroup.setVisibility(View.VISIBLE);
        FrameLayout viewContainer = (FrameLayout) binding.settingButton;
        if (pager != null) {
            if (pagerAdapter != null) {
                // The adapter is detached before the view is removed so the old pager drops its
                // pages before it is discarded.
                pager.setAdapter(null);
                pagerAdapter = null;
            }
            viewContainer.removeView(pager);
            pager = null;
        }
        pagerAdapter = new ScreenshotPagerAdapter(this, itemArray);
        pager = new PagerView(this);
        viewContainer.addView(pager);
        pager.setScrollMode(Orientation2.HORIZONTAL);
        try {
            // Example: itemWidth 360 and screenWidth 1080 pass 0.333, so about three pages share
            // the width; an IllegalArgumentException from the pager is logged and rethrown.
            pager.setMultiScreen(itemWidth / screenWidth);
        } catch (IllegalArgumentException e) {
            Logger3.error("ActivityMediaBrowser", e.getMessage());
            throw e;
        }
        pager.setMaxHeight((int) itemHeight);
        pager.setOnPageChangeListener(pageChangeListener);
        pager.setAdapter(pagerAdapter);
        String itemPath = "";

        if (!TextUtils.isEmpty(filePath)) {
            for (int i = 0; i < items.size(); i++) {
                itemPath = ((MediaItem2) items.get(i)).path;

                if (filePath.equalsIgnoreCase(itemPath)) {
                    currentIndex = i;
                    break;
                }
            }
            // itemPath holds the last compared path, so it equals filePath only when the loop
            // broke on a match; otherwise the first item is selected.
            if (!filePath.equalsIgnoreCase(itemPath)) {
                currentIndex = 0;
                filePath = ((MediaItem2) items.get(0)).path;
            }
        } else {
            int targetIndex = 0;
            int maxIndex = items.size();
            // The clamp repeats the one above: a single item gives 0, and otherwise lastIndex is
            // capped at size minus one.
            if (maxIndex <= 1) {
                targetIndex = 0;
            } else {
                maxIndex--;
                if (lastIndex > maxIndex)
                    targetIndex = maxIndex;
                else
                    targetIndex = lastIndex;
            }
            if (targetIndex < 0) {
                targetIndex = 0;
            }
            filePath = ((MediaItem2) items.get(targetIndex)).path;
            currentIndex = targetIndex;
        }

        pager.setCurrentItem(currentIndex);
        // With animate the badge fades in over 300 ms and AnimationEndListener handles the end;
        // without it the badge is simply made visible.
        if (animate) {
            Animation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300L);
            animation.setAnimationListener(new AnimationEndListener(this, 1));
            ((LinearLayout) binding.badge).startAnimation(animation);
        } else {
            ((LinearLayout) binding.badge).setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when the string parses to a URI that AppHelper.isTreeUri accepts; empty input, a
     * SecurityException or an IllegalArgumentException gives false, and other exceptions reach the
     * caller.
     */
    public final boolean isSafUri(String pathValue) {
        if (TextUtils.isEmpty(pathValue)) {
            return false;
        }
        try {
            Uri uriValue = Uri.parse(pathValue);
            return AppHelper.isTreeUri(this, uriValue);
        } catch (SecurityException | IllegalArgumentException e) {
            Logger3.error("ActivityMediaBrowser", "Invalid SAF URI: " + e.getMessage());
            return false;
        }
    }

    /**
     * Only a view that is not already visible is animated, so repeated calls after a delete do not
     * restart a running fade; setFillBefore applies the starting alpha before the first frame.
     */
    public void fadeInView(View v) {
        if (v != null && v.getVisibility() != View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
            anim.setDuration(250);
            anim.setFillBefore(true);
            v.setVisibility(View.VISIBLE);
            v.startAnimation(anim);
        }
    }

    /**
     * Builds MediaItem2 entries for one folder, filtered by mode. A document tree is listed
     * through DocumentsContract, and a fallback walk over DocumentRef children is used when the
     * direct child query does not complete. Other folders are queried in MediaStore by
     * RELATIVE_PATH from API 29, or by DATA LIKE before that. filterValue then marks the selected
     * entry, which may be prepended when the listing lacks it. Failed queries are logged and give
     * fewer items rather than an exception.
     */
    public final ArrayList queryMediaItems(String pathValue,
                                           String filterValue, final boolean videoMode) {
        ArrayList itemFiles = new ArrayList();
        if (isSafFolder) {
            Uri treeUri = Uri.parse(pathValue);
            Cursor cursor = null;
            boolean childQueryDone = false;
            try {
                // The children of the tree root are listed with the four columns needed to filter
                // and sort without opening each document.
                String parentDocId = DocumentsContract.getTreeDocumentId(treeUri);
                if (!TextUtils.isEmpty(parentDocId)) {
                    Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentDocId);
                    String[] projection = new String[]{
                            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                            DocumentsContract.Document.COLUMN_MIME_TYPE,
                            DocumentsContract.Document.COLUMN_LAST_MODIFIED
                    };

                    // The collected URIs are sorted manually below.
                    cursor = getContentResolver().query(childrenUri, projection, null, null, "last_modified DESC");
                    if (cursor != null) {
                        int idIdx = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID);
                        int nameIdx = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
                        int mimeIdx = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE);
                        int modifiedIdx = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED);
                        // Without the id, name and MIME columns this pass is abandoned and
                        // childQueryDone stays false, so the fallback walk runs.
                        if (idIdx != -1 && nameIdx != -1 && mimeIdx != -1) {
                            ArrayList docEntries = new ArrayList();
                            while (cursor.moveToNext()) {
                                String docId = cursor.getString(idIdx);
                                String fileName = cursor.getString(nameIdx);
                                String mimeType = cursor.getString(mimeIdx);
                                if (TextUtils.isEmpty(docId) || TextUtils.isEmpty(fileName)) {
                                    continue;
                                }
                                // Hidden names, directories and files that are not media for this
                                // mode are skipped before any URI is built.
                                if (fileName.startsWith(".") || DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType) || !isMediaFile(fileName, mimeType, videoMode)) {
                                    continue;
                                }
                                long lastModified = 0;
                                // A missing or null modification time counts as 0 for the sort.
                                if (modifiedIdx != -1 && !cursor.isNull(modifiedIdx)) {
                                    lastModified = cursor.getLong(modifiedIdx);
                                }
                                Uri docUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId);
                                docEntries.add(new DocumentEntry(docUri, lastModified));
                            }
                            // The entries are sorted in memory with SortComparator(1) after the
                            // query.
                            Collections.sort(docEntries, new SortComparator(1));
                            for (Iterator iterator = docEntries.iterator(); iterator.hasNext(); ) {
                                DocumentEntry docEntry = (DocumentEntry) iterator.next();
                                MediaItem2 docItem = new MediaItem2();
                                docItem.path = docEntry.uri.toString();
                                if (videoMode) {
                                    // In video mode each document is opened once to read its
                                    // duration, so listing time grows with the number of videos.
                                    docItem.duration = readVideoDuration(docEntry.uri);
                                }
                                itemFiles.add(docItem);
                            }
                            // Set only after the whole cursor has been read; an exception before
                            // this point leads to the fallback walk.
                            childQueryDone = true;
                        }
                    }
                }
            } catch (Exception e) {
                Logger3.warning("ActivityMediaBrowser",
                        "SAF child query failed; using DocumentFile fallback: " + e.getMessage());
            } finally {
                // The cursor is closed here whether or not the pass finished, before the fallback
                // opens its own query.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            // The fallback asks only for document IDs and then reads each child's MIME type, name
            // and validity separately.
            if (!childQueryDone) {
                DocumentRef fallbackRoot = DocumentRef.fromTreeUri(this, treeUri);
                Context fallbackAppCtx = fallbackRoot.context;
                ContentResolver resolver = fallbackAppCtx.getContentResolver();
                Uri baseUri = fallbackRoot.uri;
                // Walk the children of the tree root by document ID.
                String rootDocId = DocumentsContract.getDocumentId(baseUri);
                Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(baseUri, rootDocId);
                Cursor childCursor = null;
                ArrayList docEntries = new ArrayList();
                try {
                    childCursor = resolver.query(
                            childrenUri,
                            new String[]{
                                    DocumentsContract.Document.COLUMN_DOCUMENT_ID
                            }, null, null, null);
                    // A failed or null query lands in the catch below, leaving docEntries empty
                    // and the result with no items from this folder.
                    while (childCursor.moveToNext()) {
                        docEntries.add(DocumentsContract.buildDocumentUriUsingTree(baseUri, childCursor.getString(0)));
                    }
                } catch (Exception e) {
                    Log.w("DocumentFile", "Failed query: " + e);
                } finally {
                    if (childCursor != null) {
                        try {
                            childCursor.close();
                        } catch (RuntimeException rethrown) {
                            throw rethrown;
                        } catch (Exception ignored) {
                        }
                    }
                }
                Uri[] children = (Uri[]) docEntries.toArray(new Uri[docEntries.size()]);
                DocumentRef[] selected = new DocumentRef[children.length];
                for (int i = 0; i < children.length; i++) {
                    selected[i] = new DocumentRef(fallbackAppCtx, children[i]);
                }
                if (selected.length != 0) {
                    ArrayList docList = new ArrayList(Arrays.asList(selected));
                    // The fallback list is ordered with SortComparator(0) before filtering.
                    Collections.sort(docList, new SortComparator(0));
                    for (Iterator iterator = docList.iterator(); iterator.hasNext(); ) {
                        DocumentRef child = (DocumentRef) iterator.next();
                        boolean isDir = DocumentsContract.Document.MIME_TYPE_DIR.equals(
                                DocumentQuery.queryForString(child.context, child.uri,
                                        DocumentsContract.Document.COLUMN_MIME_TYPE));

                        // Directories and children that DocumentRef reports as not valid are
                        // skipped.
                        if (isDir || !child.isValid()) {
                            continue;
                        }
                        String mimeType = DocumentQuery.queryForString(child.context, child.uri,
                                DocumentsContract.Document.COLUMN_MIME_TYPE);
                        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType)) {
                            mimeType = null;
                        }
                        if (!isMediaFile(child.getName(), mimeType, videoMode)) {
                            continue;
                        }
                        MediaItem2 item = new MediaItem2();
                        item.path = child.getUri().toString();
                        if (videoMode) {
                            item.duration = readVideoDuration(child.getUri());
                        }
                        itemFiles.add(item);
                    }
                }
            }
        } else if (videoMode) {
            // Dùng Cursor của ContentProvider cho đường dẫn thông thường.
            String where = MediaStore.Video.Media.DATA + " LIKE ?";
            String[] projection = new String[]{
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DATE_ADDED,
                    MediaStore.Video.Media.DURATION
            };
            String[] selectionArgs = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                where = MediaStore.Video.Media.RELATIVE_PATH + " = ?";
                projection = new String[]{
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATE_ADDED,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.RELATIVE_PATH
                };
                // From API 29 the folder must reduce to a RELATIVE_PATH; when it cannot,
                // selectionArgs stays null, no query runs and only the filter step below can add
                // an item.
                String relPath = normalizeFolderPath(pathValue);
                if (TextUtils.isEmpty(relPath)) {
                    Logger3.warning("ActivityMediaBrowser",
                            "queryVideos: unable to resolve folder path: " + pathValue);
                } else {
                    selectionArgs = new String[]{relPath};
                }
            } else {
                selectionArgs = new String[]{
                        "%" + pathValue + "%"
                };
            }
            if (selectionArgs != null) {
                // The query runs on the application context's resolver and is ordered newest first
                // by DATE_ADDED.
                Cursor cursor = AppHelper.appContext.getContentResolver()
                        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                projection, where, selectionArgs,
                                MediaStore.Video.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    try {
                        if (!cursor.isClosed()) {
                            int idCol = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                            int dataCol = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                            int durationCol = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                            while (cursor.moveToNext()) {
                                // A missing duration column counts as 0 ms, and the formatted text
                                // is stored only when it is not empty.
                                long vdur = durationCol != -1 ? cursor.getLong(durationCol) : 0;
                                String durationStr = AppHelper.formatDuration(vdur);
                                MediaItem2 vitem = new MediaItem2();
                                // From API 29 the path is the row's content URI built from _ID;
                                // before that it is the DATA path, and rows outside the exact
                                // folder are skipped.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    long id = cursor.getLong(idCol);
                                    Uri contentUri = ContentUris.withAppendedId(
                                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                                    vitem.path = contentUri.toString();
                                } else {
                                    vitem.path = cursor.getString(dataCol);
                                    if (!isParentFolder(vitem.path, pathValue)) continue;
                                }
                                if (!TextUtils.isEmpty(durationStr)) {
                                    vitem.duration = durationStr;
                                }
                                itemFiles.add(vitem);
                            }
                        }
                    } catch (Exception e) {
                        Logger3.error("ActivityMediaBrowser", "queryVideos " + e.getMessage());
                    } finally {
                        // The cursor is closed in finally, so a failure while reading rows still
                        // releases it.
                        if (!cursor.isClosed()) cursor.close();
                    }
                }
            }
        } else {
            // Images follow the same rules as videos without the duration column, and only the
            // column the current API level needs is looked up.
            String where = MediaStore.Images.Media.DATA + " like ?";
            String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
            String[] selectionArgs = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                where = MediaStore.Images.Media.RELATIVE_PATH + " = ?";
                projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.RELATIVE_PATH};
                String relPath = normalizeFolderPath(pathValue);
                if (TextUtils.isEmpty(relPath)) {
                    Logger3.warning("ActivityMediaBrowser",
                            "queryImages: unable to resolve folder path: " + pathValue);
                } else {
                    selectionArgs = new String[]{relPath};
                }
            } else {
                selectionArgs = new String[]{
                        "%" + pathValue + "%"
                };
            }
            if (selectionArgs != null) {
                Cursor cursor = AppHelper.appContext.getContentResolver()
                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                projection,
                                where,
                                selectionArgs,
                                MediaStore.Images.Media.DATE_ADDED + " DESC");
                if (cursor != null) {
                    try {
                        if (!cursor.isClosed()) {
                            int nameColumn = -1;
                            int idCol = -1;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                idCol = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                            } else {
                                nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            }
                            while (cursor.moveToNext()) {
                                MediaItem2 mitem = new MediaItem2();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    long id = cursor.getLong(idCol);
                                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                                    mitem.path = contentUri.toString();
                                } else {
                                    mitem.path = cursor.getString(nameColumn);
                                    if (!isParentFolder(mitem.path, pathValue)) continue;
                                }
                                itemFiles.add(mitem);
                            }
                        }
                    } catch (Exception e) {
                        Logger3.error("ActivityMediaBrowser", "queryImages " + e.getMessage());
                    } finally {
                        if (!cursor.isClosed()) cursor.close();
                    }
                }
            }
        }
        // Mark the requested file as selected, adding it when it is missing.
        if (!TextUtils.isEmpty(filterValue)) {
            boolean matchFound = false;
            int k;
            for (k = 0; k < itemFiles.size(); k++) {
                MediaItem2 mi = (MediaItem2) itemFiles.get(k);
                if (filterValue.equalsIgnoreCase(mi.path)) {
                    mi.selected = true;
                    matchFound = true;
                    break;
                }
            }
            if (!matchFound) {
                try {
                    String targetName = resolveDisplayName(filterValue);
                    if (!TextUtils.isEmpty(targetName)) {
                        for (k = 0; k < itemFiles.size(); k++) {
                            MediaItem2 mi = (MediaItem2) itemFiles.get(k);
                            String miName = resolveDisplayName(mi.path);
                            if (targetName.equalsIgnoreCase(miName)) {
                                mi.selected = true;
                                matchFound = true;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    ConcatHelper.logError(e, new StringBuilder("Smart filename check failed: "), "ActivityMediaBrowser");
                }
            }
            // If nothing matched, the filter item is prepended and marked only when it still
            // exists. A content URI must exist as a document. A plain path in a tree folder is
            // never added, and a plain file must exist with a non-zero length.
            if (!matchFound) {
                Uri targetUri = Uri.parse(filterValue);
                final String scheme = targetUri.getScheme();
                if ("content".equalsIgnoreCase(scheme)) {
                    try {
                        DocumentRef docFile = DocumentRef.fromUri(this, targetUri);
                        if (!docFile.exists())
                            return itemFiles;
                    } catch (Exception e) {
                        return itemFiles;
                    }
                } else if (isSafFolder)
                    return itemFiles;
                else {
                    File f = new File(filterValue);
                    if (!f.exists() || f.length() <= 0)
                        return itemFiles;
                }
                MediaItem2 mi = new MediaItem2();
                mi.path = filterValue;
                mi.selected = true;
                itemFiles.add(0, mi);
            }
        }
        return itemFiles;
    }

    @Override
    public final ViewGroup getBannerContainer() {
        // The banner and the promo area both use binding.actionNameGroup.
        return binding.actionNameGroup;
    }

    /**
     * Posts a MediaBrowserTask on the inherited mainHandler; when that handler is null nothing is
     * posted.
     */
    public final void scheduleRefresh() {
        MediaBrowserTask refresh = new MediaBrowserTask(this, 1);
        Handler handler = mainHandler;
        if (handler == null) {
            return;
        }
        handler.post(refresh);
    }

    /**
     * Shows a non-cancelable dialog asking for folder access, with three text sets. A screenshot
     * browser without the system warning asks for the system screenshot folder. A recording
     * browser uses the generic permission text, and a screenshot browser with the warning uses the
     * generic title with the screenshot folder message. Both buttons get a DialogClickListener
     * bound to this dialog.
     */
    public final void showPermissionDialog() {
        AlertDialogBuilder pdlg = new AlertDialogBuilder();
        // A screenshot browser without the system warning asks for the system screenshot folder.
        boolean isScreenshot = !videoMode && !FeatureSettings
                .getScreenshotInstance().isSystemWarning();
        pdlg.setCancelable(false);
        pdlg.setTitleRes(isScreenshot ?
                StringResourceIds.lec_system_screenshot_folder_permission_title
                : StringResourceIds.lec_msg_require_permission_to_use);
        pdlg.setMessageRes(isScreenshot ?
                StringResourceIds.lec_system_screenshot_folder_permission
                : (videoMode ? StringResourceIds.lec_msg_require_permission_to_use
                : StringResourceIds.lec_msg_screenshot_folder_permission));
        pdlg.setNegativeButton(
                isScreenshot ? StringResourceIds.lec_nv_button_not_now : android.R.string.cancel,
                new DialogClickListener(this, pdlg));
        pdlg.setPositiveButton(
                isScreenshot ? StringResourceIds.lec_choose_system_screenshot_folder : android.R.string.ok,
                new DialogClickListener(this, pdlg), true);
        pdlg.show(getSupportFragmentManager(), "requeswt custom folder permission dlg");
    }

    /**
     * Puts the folder setting back to its default for the current mode, matching the three cases
     * of showPermissionDialog. The saved screenshot tree URI is cleared. Otherwise recordings go
     * back to the DCIM folder type and ScreenRecorderConfig.defaultFolder, and screenshots go back
     * to the Pictures type and ScreenshotPaths.picturesPath. isSafFolder is always cleared
     * afterwards.
     */
    public final void resetFolderSetting() {
        if (!videoMode && !FeatureSettings
                .getScreenshotInstance().isSystemWarning()) {
            FeatureSettings
                    .getScreenshotInstance().store.putString("SystemScreenshotTreeUri", "");
            folderPath = "";
        } else if (videoMode) {
            ScreenSettings
                    .getRecordScreenSettings().settings.putString("FolderType", "TYPE_DIRECTORY_DCIM");
            ScreenSettings
                    .getRecordScreenSettings().settings.putString("CustomPath", ScreenRecorderConfig.defaultFolder);
            ScreenSettings
                    .getRecordScreenSettings().settings.putString("record_screen_custom_folder_display_name", "");
            folderPath = ScreenRecorderConfig.defaultFolder;
        } else {
            FeatureSettings
                    .getScreenshotInstance().store.putString("FolderType", "TYPE_DIRECTORY_PICTURES");
            FeatureSettings
                    .getScreenshotInstance().store.putString("CustomPath", ScreenshotPaths.picturesPath);
            folderPath = ScreenshotPaths.picturesPath;
        }
        isSafFolder = false;
    }

    @Override
    public final AdController getBannerAdConfig() {
        // The ad config returned here has an empty item list.
        ArrayList banners = new ArrayList();
        AdController cfg = new AdController();
        cfg.items = banners;
        return cfg;
    }

    /**
     * Switches to the empty view: selection is cleared, the pager area and badge are hidden, and
     * the icon matches the mode. The icon is tinted SRC_IN with the theme's colorOnSurfaceVariant,
     * falling back to the constant given to resolveColor.
     */
    public final void showEmptyState() {
        currentIndex = 0;
        filePath = null;
        binding.labelGroup.setVisibility(View.GONE);
        ((LinearLayout) binding.badge).setVisibility(View.GONE);
        // binding.container is the view shown when there is nothing to display.
        binding.container.setVisibility(View.VISIBLE);
        ImageView emptyIcon = binding.icon;
        if (videoMode) {
            emptyIcon.setImageResource(DrawableIds2.ic_record_screen_24);
        } else {
            emptyIcon.setImageResource(DrawableIds2.ic_screenshot_24);
        }
        emptyIcon.setColorFilter(ThemeColors.resolveColor(this,
                AttrIds.colorOnSurfaceVariant, 0xFFFF0000), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final ViewGroup getPromoContainer() {
        return binding.actionNameGroup;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the launch extras first, because the folder, mode and flags decide every later
        // step, from the title to the permission path.
        Intent passedIntent = getIntent();
        if (passedIntent != null) {
            filePath = passedIntent.getStringExtra("filePath");
            folderPath = passedIntent.getStringExtra("folderPath");
            // isSafFolder is worked out from the folderPath extra here and again below when a
            // saved screenshot tree replaces it.
            if (!TextUtils.isEmpty(folderPath))
                isSafFolder = isSafUri(folderPath);
            videoMode = passedIntent.getBooleanExtra("video", false);
            // For screenshots without the system warning, a non-empty saved
            // "SystemScreenshotTreeUri" replaces the folder extra.
            if (!videoMode) {
                // Screenshots use the saved system screenshot folder when one is set.
                if (!FeatureSettings
                        .getScreenshotInstance().isSystemWarning()) {
                    String treeUri = FeatureSettings
                            .getScreenshotInstance().store.prefs.getString("SystemScreenshotTreeUri", "");
                    if (!TextUtils.isEmpty(treeUri)) {
                        folderPath = treeUri;
                        isSafFolder = isSafUri(treeUri);
                    }
                }
            }
            launched = passedIntent.getBooleanExtra("launched", false);

            showSettings = passedIntent.getBooleanExtra(
                    "settings", true);

            directLaunch = passedIntent.getBooleanExtra("directLaunch", false);
        }
        if (videoMode) {
            setTitle(StringResourceIds.lec_title_record_screen_list);
        } else {
            setTitle(StringResourceIds.lec_title_screenshot_list);
        }
        LayoutInflater inflater = getLayoutInflater();
        // Each required view is looked up by ID; if one is absent the failure is reported through
        // Logger2.fail and onCreate returns before setContentView, so binding stays null.
        View rootView = inflater.inflate(LayoutRes.act_media_browser, null, false);
        int id = ResourceIds.button_group;
        View btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        LinearLayout btn_on_main = (LinearLayout) btn_abort;
        id = ResourceIds.delete;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        Button btn_delete = (Button) btn_abort;
        id = ResourceIds.edit;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        Button btn_edit = (Button) btn_abort;
        id = ResourceIds.empty_group;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        RelativeLayout view_empty = (RelativeLayout) btn_abort;
        id = ResourceIds.error_icon;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        ImageView view_inlineAd = (ImageView) btn_abort;
        // The error_message and topAppBar views must be present, but they are not passed to the
        // binding.
        id = ResourceIds.error_message;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        id = ResourceIds.focus_border;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        ImageView btn_select_folder2 = (ImageView) btn_abort;
        id = ResourceIds.gallery_group;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        RelativeLayout btn_permission_setting = (RelativeLayout) btn_abort;
        id = ResourceIds.gallery_root;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        FrameLayout btn_show_ad = (FrameLayout) btn_abort;
        id = ResourceIds.luna_group;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        RelativeLayout btn_interstitial = (RelativeLayout) btn_abort;
        id = ResourceIds.play_video_btn;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        RelativeLayout vip_icon = (RelativeLayout) btn_abort;
        id = ResourceIds.root_view;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        RelativeLayout toolbar = (RelativeLayout) btn_abort;
        id = ResourceIds.root_view2;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        RelativeLayout root_view2 = (RelativeLayout) btn_abort;
        id = ResourceIds.screenshot;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        ImageView item = (ImageView) btn_abort;
        id = ResourceIds.share;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }
        Button btn_share = (Button) btn_abort;
        id = ResourceIds.topAppBar;
        btn_abort = ViewFinder.findChildViewById(id, rootView);
        if (btn_abort == null) {
            Logger2.fail("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return;
        }

        // The binding constructor takes its views by position, and its field names differ from
        // these local names, so the argument order must follow its parameter order.
        this.binding = new ActionItemBinding((RelativeLayout) rootView,
                btn_on_main,
                btn_delete,
                btn_edit,
                view_empty,
                view_inlineAd,
                btn_select_folder2,
                btn_permission_setting,
                btn_show_ad,
                btn_interstitial,
                vip_icon,
                toolbar,
                root_view2,
                item,
                btn_share);
        setContentView(rootView);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The action bar background uses the theme's colorSurface, with the constant given to
            // resolveColor as fallback.
            actionBar.setBackgroundDrawable(new ColorDrawable(ThemeColors.resolveColor(this, AttrIds.colorSurface, 0xFFFF0000)));
        }
        // The check comes after setContentView so that finish runs on an activity that already has
        // its content; with no folder nothing is loaded.
        if (TextUtils.isEmpty(folderPath)) {
            finish();
            return;
        }
        Resources resources = this.getResources();
        // Page sizes are computed from the usable display size returned by WindowUtils.
        Point windowSize = WindowUtils.getUsableDisplaySize(this, false, true, -1);

        this.screenWidth = windowSize.x;
        // When WindowUtils.getOrientation returns 2, the x and y sizes are swapped into
        // displayWidth and displayHeight, and that ratio is later used to derive itemHeight from
        // itemWidth.
        if (WindowUtils.getOrientation(this) == 2) {
            this.displayWidth = windowSize.y;
            this.displayHeight = windowSize.x;
        } else {
            this.displayWidth = windowSize.x;
            this.displayHeight = windowSize.y;
        }

        int orientation = resources.getConfiguration().orientation;
        // Configuration orientation 2 is ORIENTATION_LANDSCAPE.
        if (orientation == 2) {
            int statusBarHeight = AppHelper.getStatusBarHeight(false);
            int actionBarHeight = AppHelper.getActionBarHeight(this);
            int navBarHeight = AppHelper.getNavigationBarHeight();

            // Example in landscape, window 2340 by 1080, status bar 60, action bar 140, navigation
            // bar 0, margin 24 and button 48: itemHeight is 1080 minus 60, 140, 0, 24, 48 and 24,
            // which is 784.
            this.itemHeight =
                    windowSize.y
                            - statusBarHeight
                            - actionBarHeight
                            - navBarHeight
                            - resources.getDimensionPixelSize(DimenIds.media_browser_item_margin_horizontal)
                            - resources.getDimensionPixelSize(DimenIds.button_min_height)
                            - resources.getDimensionPixelSize(DimenIds.media_browser_item_margin_horizontal);

            // If the margins and button leave no height, only the system bars are subtracted.
            if (this.itemHeight <= 0f) {
                this.itemHeight = windowSize.y
                        - AppHelper.getStatusBarHeight(false)
                        - AppHelper.getActionBarHeight(this)
                        - AppHelper.getNavigationBarHeight();
            }
            // Continuing the example, width is 784 times 1080 over 2340, about 361.8. That is well
            // under screenWidth 2340, so it is kept.
            float candidateWidth = this.itemHeight * windowSize.y / windowSize.x;
            this.itemWidth = candidateWidth;
            float candidateHeight = this.screenWidth;
            // Fall back to a third of the screen width when the computed width is unusable.
            if (candidateWidth <= 0f) {
                this.itemWidth = candidateHeight / 3f;
                this.itemHeight = this.itemWidth * this.displayWidth / this.displayHeight;
            } else {
                if (candidateWidth / candidateHeight > 1f) {
                    this.itemWidth = candidateHeight / 3f;
                    this.itemHeight = this.itemWidth * this.displayWidth / this.displayHeight;
                }
            }
        } else {
            int statusBarHeight = AppHelper.getStatusBarHeight(false);
            int actionBarHeight = AppHelper.getActionBarHeight(this);
            int navBarHeight = AppHelper.getNavigationBarHeight();

            // The portrait height also subtracts 65 times AppHelper.getDoubleDensity() and the
            // remove-ads button height; a return of 3 removes 195 px for that term.
            this.itemHeight =
                    windowSize.y
                            - statusBarHeight
                            - actionBarHeight
                            - navBarHeight
                            - resources.getDimensionPixelSize(DimenIds.media_browser_item_margin_horizontal)
                            - resources.getDimensionPixelSize(DimenIds.button_min_height)
                            - resources.getDimensionPixelSize(DimenIds.media_browser_item_margin_horizontal)
                            - AppHelper.getDoubleDensity() * 65.0F
                            - resources.getDimensionPixelSize(DimenIds.button_remove_ads_min_height);

            // Without room for the ads area, drop it from the calculation.
            if (this.itemHeight <= 0f) {
                this.itemHeight =
                        windowSize.y
                                - AppHelper.getStatusBarHeight(false)
                                - AppHelper.getActionBarHeight(this)
                                - AppHelper.getNavigationBarHeight()
                                - resources.getDimensionPixelSize(DimenIds.media_browser_item_margin_horizontal)
                                - resources.getDimensionPixelSize(DimenIds.button_min_height)
                                - resources.getDimensionPixelSize(DimenIds.media_browser_item_margin_horizontal);
            }

            // Example in portrait, window 1080 by 2340 and itemHeight 1500: width is 1500 times
            // 1080 over 2340, about 692.3, which fits in 1080 and is kept.
            float candidateWidth = this.itemHeight * windowSize.x / windowSize.y;
            this.itemWidth = candidateWidth;
            float candidateHeight = this.screenWidth;

            if (candidateWidth <= 0f) {
                this.itemWidth = candidateHeight / 3f;
                this.itemHeight = this.itemWidth * this.displayHeight / this.displayWidth;
            } else {
                // A width beyond the screen becomes a third of screenWidth, 360 on a 1080 screen,
                // with the height set from displayHeight over displayWidth.
                if (candidateWidth / candidateHeight > 1f) {
                    this.itemWidth = candidateHeight / 3f;
                    this.itemHeight = this.itemWidth * this.displayHeight / this.displayWidth;
                }
            }
        }
        // Apply the computed media area size to the gallery views.
        View labelGroup = this.binding.labelGroup;
        // The label group gets only the height; the lead image, preview container and preview view
        // get the full page size.
        ViewGroup.LayoutParams labelParams = labelGroup.getLayoutParams();
        labelParams.height = (int) this.itemHeight;
        labelGroup.setLayoutParams(labelParams);

        ViewGroup.LayoutParams leadParams = this.binding.leadImage.getLayoutParams();
        leadParams.height = (int) this.itemHeight;
        leadParams.width = (int) this.itemWidth;
        this.binding.leadImage.setLayoutParams(leadParams);

        this.previewContainer = this.binding.nameGroup;
        ViewGroup.LayoutParams focusParams = previewContainer.getLayoutParams();
        focusParams.height = (int) this.itemHeight;
        focusParams.width = (int) this.itemWidth;
        previewContainer.setLayoutParams(focusParams);

        this.previewView = this.binding.vipIcon;
        ViewGroup.LayoutParams previewParams = this.previewView.getLayoutParams();
        previewParams.height = (int) this.itemHeight;
        previewParams.width = (int) this.itemWidth;
        this.previewView.setLayoutParams(previewParams);

        this.previewView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);

        boolean canShowMoreOptions = false;
        // In video mode the extra button appears only when AppHelper.copyOrEditIntent(null)
        // returns an intent.
        if (this.videoMode) {
            Intent optionsIntent = AppHelper.copyOrEditIntent(null);
            if (null != optionsIntent) {
                this.binding.checkbox.setVisibility(View.VISIBLE);
                this.binding.checkbox.setOnClickListener(new ButtonClickListener(this, 0));
            }
        } else {
            String actionStringRef = "android.intent.action.EDIT";

            Intent editIntent = new Intent();
            editIntent.setAction(actionStringRef);
            editIntent.setType("image/*");
            if (WindowUtils.isIntentSupported(AppHelper.appContext, editIntent)) {
                canShowMoreOptions = true;
            } else {
                boolean isAvailable = ContextUtils.isAvailable(AppHelper.appContext);
                if (isAvailable) {
                    // Fall back to the Samsung photo editor.
                    String pname = "com.sec.android.mimage.photoretouching";
                    String auth = pname + ".SPEActivity";

                    final Intent avlIntent = new Intent();
                    avlIntent.setComponent(new ComponentName(pname, auth));

                    canShowMoreOptions = WindowUtils.isIntentSupported(AppHelper.appContext, avlIntent);
                }
            }
            if (canShowMoreOptions) {
                this.binding.checkbox.setVisibility(View.VISIBLE);
                this.binding.checkbox.setOnClickListener(new ButtonClickListener(this, 1));
            }
        }

        ((Button) this.binding.name).setOnClickListener(new ButtonClickListener(this, 2));

        this.binding.actionButton.setOnClickListener(new ButtonClickListener(this, 3));

        final boolean useCustomFolderState;
        // The custom folder type is read from recorder or screenshot settings according to mode,
        // with DCIM as the recorder default.
        if (videoMode)
            useCustomFolderState = "TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(
                    ScreenSettings.getRecordScreenSettings().settings.prefs
                            .getString("FolderType", "TYPE_DIRECTORY_DCIM"));
        else {
            useCustomFolderState = "TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(
                    FeatureSettings.getScreenshotInstance().getFolderType());
        }

        boolean loadNow = true;
        // A tree folder, a custom folder type, or a screenshot browser without the system warning
        // needs a valid tree root before loading.
        if (this.isSafFolder || useCustomFolderState
                || (!videoMode && !FeatureSettings
                .getScreenshotInstance().isSystemWarning())) {
            boolean hasValidAccessibility = false;
            try {
                DocumentRef rootDoc = null;
                if (!TextUtils.isEmpty(this.folderPath)) {
                    rootDoc = DocumentRef.fromTreeUri(this, Uri.parse(this.folderPath));
                }
                if (null != rootDoc && rootDoc.isValid()) {
                    hasValidAccessibility = true;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                Logger3.error("ActivityMediaBrowser", "Invalid SAF folder: " + e.getMessage());
            } catch (Exception e) {
                ConcatHelper.logError(e, new StringBuilder("Invalid screenshot SAF folder: "), "ActivityMediaBrowser");
            }
            // When the tree root cannot be opened or is not valid, the setting is reset, the
            // folder dialog is shown and no load starts here.
            if (!hasValidAccessibility) {
                // Reset the folder setting when the SAF folder is not accessible.
                resetFolderSetting();
                showPermissionDialog();
                loadNow = false;
            }
        } else {
            // Plain folders need runtime storage permissions only on API 28 and lower; from API 29
            // the empty array skips the request.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                this.requiredPermissions = BluetoothTypes.storagePermissions;
            } else
                this.requiredPermissions = new String[0];
            // While the request is pending the load is deferred to onRequestPermissionsResult, and
            // permissionPending marks the answer as this activity's.
            if (this.requiredPermissions.length > 0 && PermissionHelper.isAnyMissing(this.requiredPermissions)) {
                this.permissionPending = true;
                this.permissionHelper5 = new PermissionHelper(this);
                this.permissionHelper5.request(false, this.requiredPermissions);
                loadNow = false;
            }
        }
        if (loadNow) {
            // The first load runs on backgroundExecutor when no access check or permission prompt
            // is holding it back.
            backgroundExecutor.execute(new MediaBrowserTask(this, 5));
        }

        this.overridePendingTransition(0, android.R.anim.fade_out);
        final RelativeLayout root = binding.root;
        ViewCompat.setOnApplyWindowInsetsListener(root, new ActionListener(6));
        // The handler thread is created once and named after the class, and the content observer
        // runs on its looper.
        if (this.backgroundThread == null) {
            this.backgroundThread = new HandlerThread(getClass().getSimpleName() + "-NoneUIHandlerThread");
            this.backgroundThread.start();
            this.backgroundHandler = new Handler(this.backgroundThread.getLooper());
        }
        this.mediaObserver = new MediaObserver(this, this.backgroundHandler, 0);
        try {
            // The observer watches the whole video or image collection including descendants,
            // following videoMode.
            if (videoMode)
                getContentResolver().registerContentObserver(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, this.mediaObserver);
            else
                getContentResolver().registerContentObserver(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this.mediaObserver);
        } catch (SecurityException e) {
            Logger3.error("ActivityMediaBrowser", e.getMessage());
            // When registration is refused with a SecurityException, directLaunch is set to true.
            directLaunch = true;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_media_browser, menu);
        MenuItem action_settings = menu.findItem(ResourceIds.action_settings);
        // The settings item is shown only when the launch asked for settings.
        action_settings.setVisible(showSettings);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Background work is stopped first so no queued observer callback runs during the teardown
        // below.
        super.onDestroy();
        if (this.backgroundHandler != null)
            this.backgroundHandler.removeCallbacksAndMessages(null);
        if (this.backgroundThread != null) {
            this.backgroundThread.quit();
            this.backgroundThread = null;
        }
        if (mainHandler2 != null) {
            mainHandler2.removeCallbacksAndMessages(null);
            mainHandler2 = null;
        }
        // A delete task still running is cancelled with interruption.
        if (deleteTask != null && !deleteTask.isDone() && !deleteTask.isCancelled()) {
            deleteTask.cancel(true);
            deleteTask = null;
        }
        if (mainHandler2 != null) {
            mainHandler2.removeMessages(0);
        }
        // Unregistering can throw if registration never succeeded, so errors are ignored here.
        if (this.mediaObserver != null) {
            try {
                getContentResolver().unregisterContentObserver(this.mediaObserver);
            } catch (Exception e) {
            }
            this.mediaObserver = null;
        }
        // The pager is detached from its listener and adapter, and items is cleared in place,
        // which also empties the list the adapter was given.
        if (pager != null) {
            FrameLayout vc = (FrameLayout) binding.settingButton;
            vc.removeView(pager);
            pager.setOnPageChangeListener(null);
            pager.setAdapter(null);
            pager = null;
            pagerAdapter = null;
        }
        if (items != null) {
            items.clear();
        }
        // Glide's memory cache is cleared as the last step of teardown.
        Glide.get(this).clearMemory();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Settings open the recorder or screenshot settings screen for the current mode and
        // consume the event.
        if (itemId == ResourceIds.action_settings) {
            if (this.videoMode) {
                ActivityScreenRecorderSettings.launch(this, false);
            } else {
                ActivityScreenshotSettings.startWithListVisibility(this, false);
            }
            return true;
        } else if (itemId == ResourceIds.action_reset_sharing_app) {
            if (videoMode)
                ScreenSettings.getRecordScreenSettings().saveShareApp(null);
            else
                FeatureSettings.getScreenshotInstance().saveShareApp(null);
            AlertDialogBuilder alert = new AlertDialogBuilder();
            alert.setTitleRes(StringResourceIds.lec_nv_button_reset_sharing_app);
            alert.iconRes = DrawableIds2.ic_reset_settings_24;
            alert.setMessageRes(StringResourceIds.lec_reset_sharing_app);
            alert.setNegativeButton(android.R.string.ok, new ActionListener(5));
            alert.show(getSupportFragmentManager(), "Reset sharing preference dlg");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        // The result is passed to PermissionHelper first, and this activity reacts only when it
        // made the request.
        if (this.permissionHelper5 != null)
            this.permissionHelper5.onResult(requestCode, permission, grantResults);

        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // The flag is cleared before rechecking, so a later unrelated result does not reload. Any
        // permission still missing finishes the activity, and otherwise the load starts.
        if (permissionPending) {
            permissionPending = false;
            boolean anyMissing = false;
            if (this.requiredPermissions != null) {
                anyMissing = PermissionHelper.isAnyMissing(this.requiredPermissions);
            }
            if (anyMissing) {
                this.finish();
            } else
                backgroundExecutor.execute(new MediaBrowserTask(this, 5));
        }
    }

    @Override
    public final String getScreenName() {
        // Only videoMode changes the returned name; both orientation branches give the same value
        // for a mode.
        String screenName = null;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == 0x2) {
            if (videoMode) {
                screenName = "ScreenRecordResult";
            } else {
                screenName = "ScreenshotResult";
            }
        } else {
            if (videoMode) {
                screenName = "ScreenRecordResult";
            } else {
                screenName = "ScreenshotResult";
            }
        }
        return screenName;
    }
}
