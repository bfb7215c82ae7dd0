/*
 * Turns a saved screen capture, given as a file path or a content uri, into one follow-up action
 * chosen by the intent action: view, edit, share or delete. onCreate reads the action and the
 * "path" and "video" extras into fields, cancels two capture notifications, runs the matching
 * branch and then finishes. Viewing, editing and sharing hand the capture to other activities,
 * with a chooser when more than one activity resolves. Sharing first tries a stored target and
 * otherwise calls launchAppPicker. Deletion goes through a document provider, the media store or
 * the file system, depending on the path and the API level.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.IntentSenderRequest;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import unnamed.ActionListener;
import unnamed.AppHelper;
import unnamed.DialogFactory;
import unnamed.DocumentQuery;
import unnamed.FeatureSettings;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.LayoutRes;
import unnamed.OptionItem;
import unnamed.AppCompatStringIds;
import unnamed.DocumentRef;
import unnamed.ScreenSettings;
import unnamed.StringResourceIds;
import unnamed.WindowUtils;
import unnamed.PhotosInstallHandler;
import unnamed.ResultContract;

/**
 * Fields are filled from the launching intent on every onCreate and are then read by the branches
 * and by launchAppPicker; savedInstanceState is not used to restore them.
 */
public final class ActivityMediaAction extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    // fields
    public String action = "";
    public String filePath;
    /**
     * Picks video or image handling in every branch, such as the mime type, the edit intent, the
     * stored share target and the media store collection.
     */
    public boolean isVideo;
    /**
     * Registered while the object is constructed, because AndroidX requires launchers to be
     * registered before the activity reaches STARTED. It is launched only by the delete branch, on
     * API 30 and above, when the file cannot be written directly.
     */
    public final ActivityResultLauncher deleteRequestLauncher = registerForActivityResult(new ResultContract(3), new ActionListener(4));
    /**
     * Launched by launchAppPicker; its result goes to the PhotosInstallHandler built with this
     * activity.
     */
    public final ActivityResultLauncher appPickerLauncher = registerForActivityResult(new ResultContract(2), new PhotosInstallHandler(this));

    // methods
    public static final void startEditRedirect(Context c, String filePath, boolean isVideo) {
        Intent intent = new Intent(c, ActivityMediaAction.class);
        intent.setPackage(c.getPackageName());
        intent.setAction("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_EDIT_REDIRECT");
        intent.putExtra("path", filePath);
        intent.putExtra("video", isVideo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.startActivity(intent);
        if ((c instanceof Activity) && Build.VERSION.SDK_INT < 34) {
            ((Activity) c).overridePendingTransition(0, 0);
        }
    }

    /**
     * The return value becomes shouldFinish in the share branch. It returns false once the picker
     * is launched, so the activity stays open for the launcher result. It returns true when the
     * path is null or blank or the launch throws, and the caller then finishes. The "type" extra
     * is 4 for video and 5 for an image.
     */
    public final boolean launchAppPicker() {
        String path = this.filePath;
        if (path != null) {
            if (!StringsKt.isBlank(path)) {
                try {
                    int type = this.isVideo ? 4 : 5;
                    String filePath = this.filePath;
                    Intent intent = new Intent(this, ActivityAppPicker.class);
                    intent.putExtra("type", type);
                    intent.putExtra("filePath", filePath);
                    this.appPickerLauncher.launch(intent);
                    return false;
                } catch (Exception e) {
                    DialogFactory.logError("createDeleteRequest ", e.getMessage(), "ActivityMediaAction");
                }
            }
        }
        return true;
    }

    @Override // com.obvania.buttonmaster.ui.BaseActivity
    public final String getScreenName() {
        // An empty screen name.
        return "";
    }

    @Override // com.obvania.buttonmaster.ui.BaseActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflation returns null, control skips to the throwUninitialized call at the end.
        View inflate = getLayoutInflater().inflate(LayoutRes.act_transparent, null, false);
        if (inflate != null) {
            setContentView((RelativeLayout) inflate);
            Intent intent = getIntent();
            if (intent != null) {
                // getAction may return null here; the blank checks below cover that case.
                this.action = intent.getAction();
                this.filePath = intent.getStringExtra("path");
                this.isVideo = intent.getBooleanExtra("video", false);
            }
            // A dispatch happens only when both the path and the action are non-blank. Otherwise
            // control falls through to the finish() further down.
            String startPath = this.filePath;
            if (startPath != null) {
                if (!StringsKt.isBlank(startPath)) {
                    String startAction = this.action;
                    if (startAction != null && !StringsKt.isBlank(startAction)) {
                        // Both capture notifications are cancelled before any branch runs, so
                        // whichever action arrives, both are removed.
                        Object systemService = getSystemService("notification");
                        NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
                        if (notificationManager != null) {
                            notificationManager.cancel(StringResourceIds.lec_screen_capture_click_to_view);
                            notificationManager.cancel(StringResourceIds.lec_click_to_see_recorded_screen);
                        }
                        String currentAction = this.action;
                        // Starts empty so that a failed query leaves size 0, and the branch then
                        // starts the intent directly instead of showing a chooser.
                        List list = Collections.emptyList();
                        Intent intentForApp = null;
                        // Stays true unless the view or share branch changes it, so edit, delete
                        // and unknown actions always finish.
                        boolean shouldFinish = true;
                        // Actions are compared without regard to case. A non-blank action that
                        // matches none of the four only finishes the activity.
                        if ("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_VIEW_REDIRECT".equalsIgnoreCase(currentAction)) {
                            String viewPath = this.filePath;
                            if (viewPath != null && !StringsKt.isBlank(viewPath)) {
                                boolean started = false;
                                if (this.isVideo) {
                                    String videoPath = this.filePath;
                                    videoPath.getClass();
                                    if (StringsKt.startsWith(videoPath, "content://", false)) {
                                        Intent contentIntent = new Intent("android.intent.action.VIEW");
                                        contentIntent.setDataAndType(Uri.parse(this.filePath), "video/*");
                                        contentIntent.addFlags(1);
                                        intentForApp = contentIntent;
                                    } else {
                                        String localPath = this.filePath;
                                        try {
                                            Intent fileIntent = new Intent();
                                            fileIntent.setAction("android.intent.action.VIEW");
                                            File file = new File(localPath);
                                            // On API 24 and above a raw file uri given to another
                                            // app throws, so the file is wrapped in a FileProvider
                                            // uri under this app's authority. Older versions use
                                            // Uri.fromFile.
                                            if (Build.VERSION.SDK_INT >= 24) {
                                                fileIntent.setDataAndType(FileProvider.getUriForFile(this, "com.obvania.buttonmaster.free.file.provider", file), "video/mp4");
                                                fileIntent.addFlags(1);
                                            } else {
                                                fileIntent.setDataAndType(Uri.fromFile(file), "video/mp4");
                                            }
                                            // The file intent is kept only when isIntentSupported
                                            // returns true. If it returns false or anything above
                                            // throws, intentForApp stays null and the "no apps"
                                            // toast is shown.
                                            if (WindowUtils.isIntentSupported(this, fileIntent)) {
                                                intentForApp = fileIntent;
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                } else {
                                    Intent imageIntent = new Intent();
                                    imageIntent.setAction("android.intent.action.VIEW");
                                    String imagePath = this.filePath;
                                    imagePath.getClass();
                                    Uri imageUri;
                                    if (StringsKt.startsWith(imagePath, "content://", false)) {
                                        imageUri = Uri.parse(this.filePath);
                                        imageUri.getClass();
                                    } else {
                                        if (Build.VERSION.SDK_INT >= 24) {
                                            imageUri = FileProvider.getUriForFile(this, "com.obvania.buttonmaster.free.file.provider", new File(String.valueOf(this.filePath)));
                                            imageUri.getClass();
                                        } else {
                                            imageUri = Uri.fromFile(new File(String.valueOf(this.filePath)));
                                            imageUri.getClass();
                                        }
                                    }
                                    imageIntent.setDataAndType(imageUri, "image/*");
                                    imageIntent.addFlags(1);
                                    intentForApp = imageIntent;
                                }
                                // Only the video file path branch can leave this null.
                                if (intentForApp == null) {
                                    android.widget.Toast.makeText(this, StringResourceIds.lec_no_apps_available, android.widget.Toast.LENGTH_SHORT).show();
                                } else {
                                    intentForApp.addFlags(335544320);
                                    try {
                                        // The number of matching activities chooses the launch
                                        // path. For example, two viewers give size 2 and a
                                        // chooser. One viewer, none, or a failed query goes to a
                                        // direct start, and if that start throws, the toast is
                                        // shown.
                                        List<ResolveInfo> resolved = getPackageManager().queryIntentActivities(intentForApp, 131072);
                                        resolved.getClass();
                                        list = resolved;
                                    } catch (Exception e) {
                                        DialogFactory.logError("queryIntentActivities ", e.getMessage(), "ActivityMediaAction");
                                    }
                                    if (list.size() > 1) {
                                        String string = getResources().getString(AppCompatStringIds.abc_activitychooserview_choose_application);
                                        string.getClass();
                                        Intent createChooser = Intent.createChooser(intentForApp, string);
                                        try {
                                            startActivity(createChooser);
                                            started = true;
                                        } catch (Exception e) {
                                            android.widget.Toast.makeText(this, StringResourceIds.lec_no_apps_available, android.widget.Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        try {
                                            startActivity(intentForApp);
                                            started = true;
                                        } catch (Exception e) {
                                            android.widget.Toast.makeText(this, StringResourceIds.lec_no_apps_available, android.widget.Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                                // When nothing was started, shouldFinish becomes false and the
                                // transparent activity stays open.
                                shouldFinish = started;
                            }
                        } else if ("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_EDIT_REDIRECT".equalsIgnoreCase(this.action)) {
                            String editPath = this.filePath;
                            if (editPath != null) {
                                if (!StringsKt.isBlank(editPath)) {
                                    // Video uses copyOrEditIntent and an image uses
                                    // createImageEditIntent. A null result skips the whole step,
                                    // and the activity just finishes.
                                    Intent editIntent = this.isVideo ? AppHelper.copyOrEditIntent(this.filePath) : AppHelper.createImageEditIntent(this.filePath);
                                    if (editIntent != null) {
                                        // Here the query and the start share one try block, so a
                                        // failed query also shows the toast instead of falling
                                        // back to a direct start.
                                        try {
                                            editIntent.addFlags(335544320);
                                            List<ResolveInfo> queryIntentActivities = getPackageManager().queryIntentActivities(editIntent, 131072);
                                            queryIntentActivities.getClass();
                                            if (queryIntentActivities.size() > 1) {
                                                String string2 = getResources().getString(AppCompatStringIds.abc_activitychooserview_choose_application);
                                                string2.getClass();
                                                startActivity(Intent.createChooser(editIntent, string2));
                                            } else {
                                                startActivity(editIntent);
                                            }
                                        } catch (Exception e) {
                                            Logger3.error("ActivityMediaAction", "queryIntentActivities " + e.getMessage());
                                            android.widget.Toast.makeText(this, StringResourceIds.lec_no_apps_available, android.widget.Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        } else if ("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_SHARE_REDIRECT".equalsIgnoreCase(this.action)) {
                            String sharePath = this.filePath;
                            if (sharePath != null) {
                                if (!StringsKt.isBlank(sharePath)) {
                                    boolean video = this.isVideo;
                                    String shareFilePath = this.filePath;
                                    shareFilePath.getClass();
                                    // Built once here from the path and the video flag, for the
                                    // query and for the single-target start.
                                    Intent shareIntent = AppHelper.createShareIntent(this, shareFilePath, video);
                                    if (shareIntent != null) {
                                        shareIntent.addFlags(335544320);
                                        try {
                                            List<ResolveInfo> resolved = getPackageManager().queryIntentActivities(shareIntent, 131072);
                                            resolved.getClass();
                                            list = resolved;
                                        } catch (Exception e) {
                                            DialogFactory.logError("queryIntentActivities ", e.getMessage(), "ActivityMediaAction");
                                        }
                                        // With several possible targets, the share target saved
                                        // under "ShareApp" is tried first. Video reads it from
                                        // ScreenSettings and images from the screenshot FeatureSettings.
                                        if (list.size() > 1) {
                                            OptionItem optionItem = null;
                                            if (this.isVideo) {
                                                String shareApp = ScreenSettings.getInstance().settings.preferences.getString("ShareApp", null);
                                                try {
                                                    OptionItem item = new OptionItem();
                                                    String[] parts = shareApp.split(",");
                                                    item.packageName = parts[0];
                                                    item.className = parts[1];
                                                    optionItem = item;
                                                } catch (Exception e) {
                                                }
                                            } else {
                                                String shareApp = FeatureSettings.getScreenshotInstance().store.preferences.getString("ShareApp", null);
                                                try {
                                                    OptionItem item = new OptionItem();
                                                    String[] parts = shareApp.split(",");
                                                    item.packageName = parts[0];
                                                    item.className = parts[1];
                                                    optionItem = item;
                                                } catch (Exception e) {
                                                }
                                            }
                                            // A fresh share intent is aimed at the stored
                                            // component with setClassName. If there is no stored
                                            // target, the intent cannot be built, or the start
                                            // throws, launchAppPicker decides whether the activity
                                            // finishes.
                                            if (optionItem != null) {
                                                boolean chosenVideo = this.isVideo;
                                                String chosenPath = this.filePath;
                                                chosenPath.getClass();
                                                Intent chosenShareIntent = AppHelper.createShareIntent(this, chosenPath, chosenVideo);
                                                if (chosenShareIntent != null) {
                                                    String packageName = optionItem.packageName;
                                                    String className = optionItem.className;
                                                    if (className == null) {
                                                        className = "";
                                                    }
                                                    chosenShareIntent.setClassName(packageName, className);
                                                    chosenShareIntent.addFlags(335544320);
                                                    try {
                                                        startActivity(chosenShareIntent);
                                                    } catch (Exception e) {
                                                        shouldFinish = launchAppPicker();
                                                    }
                                                } else {
                                                    shouldFinish = launchAppPicker();
                                                }
                                            } else {
                                                shouldFinish = launchAppPicker();
                                            }
                                        } else {
                                            // One resolved target or none goes to a direct start.
                                            // A failure shows the toast, and the activity still
                                            // finishes.
                                            try {
                                                startActivity(shareIntent);
                                            } catch (Exception e) {
                                                android.widget.Toast.makeText(this, StringResourceIds.lec_no_apps_available, android.widget.Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                }
                            }
                        } else if ("com.obvania.buttonmaster.free.action.SCREEN_CAPTURE_DELETE_REDIRECT".equalsIgnoreCase(this.action)) {
                            String deletePath = this.filePath;
                            if (deletePath != null) {
                                if (!StringsKt.isBlank(deletePath)) {
                                    try {
                                        // Document uris are deleted through their provider in the
                                        // else branch. Everything else goes through the media
                                        // store or the file system.
                                        boolean isDocument = android.provider.DocumentsContract.isDocumentUri(this, Uri.parse(this.filePath));
                                        String path = this.filePath;
                                        if (!isDocument) {
                                            path.getClass();
                                            // The name is the text after the last slash:
                                            // "/dir/cap.mp4" gives "cap.mp4". When the only slash
                                            // is at index 0, or there is none, the whole path is
                                            // used, so "/cap.mp4" stays "/cap.mp4".
                                            int slashIndex = path.lastIndexOf("/");
                                            String substring = slashIndex > 0 ? path.substring(slashIndex + 1) : path;
                                            // On API 29 and above deletion goes through the media
                                            // store. Older versions delete the file and broadcast
                                            // a scan request.
                                            if (Build.VERSION.SDK_INT >= 29) {
                                                Uri mediaUri = null;
                                                if (MediaStore.AUTHORITY.equals(Uri.parse(path).getAuthority())) {
                                                    // A media store item's uri is itself the item to delete.
                                                    mediaUri = Uri.parse(path);
                                                } else if (this.isVideo) {
                                                    String[] projection = {"_id"};
                                                    String selection = "_display_name = ?";
                                                    // Only a display name equal to the file name
                                                    // matches. With "date_added DESC" only the newest
                                                    // such row is used.
                                                    String[] selectionArgs = {substring};
                                                    ContentResolver contentResolver = getContentResolver();
                                                    Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                                    // Only the first row is read, and it is turned into
                                                    // an item uri inside the video collection.
                                                    Cursor query = contentResolver.query(uri, projection, selection, selectionArgs, "date_added DESC");
                                                    if (query != null && !query.isClosed()) {
                                                        // The "_id" column index, the same column that was
                                                        // requested in the projection.
                                                        int i = query.getColumnIndex(MediaStore.Images.Media._ID);
                                                        if (query.moveToNext()) {
                                                            // The row id is appended to the collection uri; for
                                                            // example, id 42 gives the collection uri followed
                                                            // by "/42".
                                                            mediaUri = Uri.withAppendedPath(uri, String.valueOf(query.getInt(i)));
                                                        }
                                                        query.close();
                                                    }
                                                } else {
                                                    // The same lookup as the video branch, but in the
                                                    // images collection.
                                                    String[] projection = {"_id"};
                                                    String selection = "_display_name = ?";
                                                    String[] selectionArgs = {substring};
                                                    ContentResolver contentResolver2 = getContentResolver();
                                                    Uri uri3 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                                    Cursor query2 = contentResolver2.query(uri3, projection, selection, selectionArgs, "date_added DESC");
                                                    if (query2 != null && !query2.isClosed()) {
                                                        int i = query2.getColumnIndex(MediaStore.Images.Media._ID);
                                                        if (query2.moveToNext()) {
                                                            mediaUri = Uri.withAppendedPath(uri3, String.valueOf(query2.getInt(i)));
                                                        }
                                                        query2.close();
                                                    }
                                                }
                                                // When no row matched, nothing is deleted and
                                                // nothing is logged.
                                                if (mediaUri != null) {
                                                    // On API 30 and above, a writable file has its media
                                                    // row and its file deleted at once. Otherwise a
                                                    // system delete request is built for the single uri
                                                    // and launched through deleteRequestLauncher. A
                                                    // content uri path is never a writable File, so it
                                                    // always takes the request route.
                                                    if (Build.VERSION.SDK_INT >= 30) {
                                                        if (new File(String.valueOf(this.filePath)).canWrite()) {
                                                            getContentResolver().delete(mediaUri, null, null);
                                                            File file2 = new File(String.valueOf(this.filePath));
                                                            if (file2.exists() && !file2.delete()) {
                                                                Logger3.error("ActivityMediaAction", "fail to delete file");
                                                            }
                                                        } else {
                                                            ArrayList<Uri> arrayList = new ArrayList<>();
                                                            arrayList.add(mediaUri);
                                                            try {
                                                                PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(getContentResolver(), arrayList);
                                                                createDeleteRequest.getClass();
                                                                ActivityResultLauncher launcher = this.deleteRequestLauncher;
                                                                IntentSender intentSender = createDeleteRequest.getIntentSender();
                                                                intentSender.getClass();
                                                                launcher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                                                            } catch (Exception e) {
                                                                Logger3.error("ActivityMediaAction", "createDeleteRequest " + e.getMessage());
                                                            }
                                                        }
                                                    } else {
                                                        // On API 29 the row and the file are deleted
                                                        // directly, without a request.
                                                        getContentResolver().delete(mediaUri, null, null);
                                                        File file3 = new File(String.valueOf(this.filePath));
                                                        if (file3.exists() && !file3.delete()) {
                                                            Logger3.error("ActivityMediaAction", "fail to delete file");
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Below API 29 the file is deleted, and a media
                                                // scanner broadcast is sent for the same file uri so
                                                // the index can drop the entry.
                                                File file4 = new File(String.valueOf(this.filePath));
                                                if (file4.exists() && !file4.delete()) {
                                                    Logger3.error("ActivityMediaAction", "fail to delete file");
                                                }
                                                Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                                scanIntent.setData(Uri.fromFile(file4));
                                                sendBroadcast(scanIntent);
                                            }
                                        } else {
                                            // The document's "mime_type" is read first.
                                            // Directories and documents with an empty or missing
                                            // type are skipped, and deletion happens only when
                                            // canDelete returns true. A failure to delete is
                                            // ignored.
                                            DocumentRef fromTree = DocumentRef.fromUri(this, Uri.parse(path));
                                            Context context = fromTree.context;
                                            Uri documentUri = fromTree.uri;
                                            String queryColumn = DocumentQuery.queryForString(context, documentUri, "mime_type");
                                            if (!"vnd.android.document/directory".equals(queryColumn) && !TextUtils.isEmpty(queryColumn)) {
                                                if (fromTree.canDelete()) {
                                                    try {
                                                        DocumentsContract.deleteDocument(context.getContentResolver(), documentUri);
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        // Any failure in the delete branch is logged, and the
                                        // activity still finishes below.
                                        Logger3.error("ActivityMediaAction", e.getMessage());
                                    }
                                }
                            }
                        }
                        // Finishes after any branch unless the view branch started nothing or the
                        // share branch launched the app picker.
                        if (shouldFinish) {
                            finish();
                        }
                        return;
                    }
                }
            }
            // Reached when the path or the action is null or blank.
            finish();
            return;
        }
        // Reached only when inflating the layout returned null.
        Logger2.throwUninitialized("rootView");
    }
}
