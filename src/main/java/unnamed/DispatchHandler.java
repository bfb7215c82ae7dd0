/*
 * Runs several unrelated jobs on one Handler subclass, picking the job by the mode fixed at
 * construction and casting owner to the type that job needs. Mode 1 writes a zip backup of the app
 * database, icon files and preference files to a Uri (message 1000) or restores one (message
 * 2000). It reports failures through the manager's postStart and postStop codes and progress
 * through callbacks posted to its mainHandler. Mode 2 drives a countdown that reschedules itself,
 * mode 5 loads a notification-sound volume and plays a preview for a settings dialog, and a mode
 * without a case controls a proximity sensor service. Owner and mode must agree, or the first cast
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvania.buttonmaster.service.ServiceProximitySensor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class DispatchHandler extends Handler {
    /**
     * Chooses the branch of handleMessage for the whole life of this handler; a value without a
     * case, such as 7 or -1, falls to the proximity sensor branch.
     */
    public final int mode;
    /**
     * Held as Object and cast on each message to the type the mode expects: BackupRestoreManager
     * for 1, CountDownTimerBase for 2, SoundSettingsDialogFragment for 5 and in updateVolume,
     * ServiceProximitySensor otherwise.
     */
    public final Object owner;

    /**
     * Messages are handled on the given looper's thread, so the blocking file reads and zip writes
     * of mode 1 run there. UI work is sent to the manager's mainHandler or through runOnUiThread
     * instead.
     */
    public DispatchHandler(Object owner, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                // Cut: a media codec's input-buffer queue (CodecWrapper, CryptoInfoHolder), created by no
                // code; those classes exist in no file.
                break;
            case 1: {
                BackupRestoreManager backupRestoreManager = (BackupRestoreManager) this.owner;
                int what = msg.what;
                // Message 1000 is a backup. The target Uri travels in the message bundle under
                // "uri", and the outcome is either a delayed success callback or one postStart
                // code: -103 without a Uri, -100 without a context or with nothing to back up, and
                // -104 when the zip could not be written.
                if (what == 1000) {
                    Uri uri = (Uri) msg.getData().getParcelable("uri");
                    if (uri == null) {
                        backupRestoreManager.postStart(-103);
                    } else {
                        System.currentTimeMillis();
                        if (backupRestoreManager.context == null) {
                            backupRestoreManager.postStart(-100);
                        } else {
                            // BackupCallback with 0 is posted before any file is gathered; with no
                            // mainHandler the UI gets no notice and the backup still runs.
                            if (((Handler) backupRestoreManager.mainHandler) != null) {
                                ((Handler) backupRestoreManager.mainHandler).post(new BackupCallback(backupRestoreManager, 0));
                            }
                            // Collects absolute paths; their order is the order in which the zip
                            // entries are written.
                            ArrayList arrayList = new ArrayList();
                            String absolutePath = ((Context) backupRestoreManager.context).getDatabasePath("app-db").getAbsolutePath();
                            // The -shm and -wal companions are listed only together with the main
                            // database file, and each only if it exists.
                            if (new File(absolutePath).exists()) {
                                arrayList.add(absolutePath);
                                File shmFile = ((Context) backupRestoreManager.context).getDatabasePath("app-db-shm");
                                if (shmFile.exists()) {
                                    arrayList.add(shmFile.getAbsolutePath());
                                }
                                File walFile = ((Context) backupRestoreManager.context).getDatabasePath("app-db-wal");
                                if (walFile.exists()) {
                                    arrayList.add(walFile.getAbsolutePath());
                                }
                            }
                            try {
                                // Icons are gathered in their own try, so a failure while reading
                                // the icon set is logged and the shortcut icons and preference
                                // files are still collected. For each id, the still and the
                                // animated icon paths are each added only if that file exists.
                                ArrayList<Integer> userIconSet = (ArrayList<Integer>) WindowUtils.getUserIconSet((Context) backupRestoreManager.context);
                                for (int index = 0; index < userIconSet.size(); index++) {
                                    String customIconPath = AppHelper.getCustomIconPath(userIconSet.get(index).intValue(), (Context) backupRestoreManager.context);
                                    if (new File(customIconPath).exists()) {
                                        arrayList.add(customIconPath);
                                    }
                                    String customGifIconPath = AppHelper.getCustomGifIconPath(userIconSet.get(index).intValue(), (Context) backupRestoreManager.context);
                                    if (new File(customGifIconPath).exists()) {
                                        arrayList.add(customGifIconPath);
                                    }
                                }
                            } catch (Exception e) {
                                Logger3.log("xm0", e.getMessage());
                            }
                            try {
                                File filesDir = AppHelper.appContext.getFilesDir();
                                if (filesDir != null && filesDir.isDirectory()) {
                                    File file = new File(filesDir + "/buttonmaster/");
                                    if (file.isDirectory()) {
                                        // Only names in this directory that contain
                                        // "_shortcut_icon" are added. file.list() returns null on
                                        // an I/O error, and then nothing is added.
                                        String[] fileNames = file.list();
                                        String path = file.getPath();
                                        if (fileNames != null) {
                                            for (String fileName : fileNames) {
                                                if (fileName.contains("_shortcut_icon")) {
                                                    arrayList.add(path + "/" + fileName);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Logger3.log("xm0", e.getMessage());
                            }
                            try {
                                // Each preference name is passed to addPrefsFile together with the
                                // same list. These calls and the scans below share this outer try.
                                // An exception from any addPrefsFile call therefore skips every
                                // later name and the scans. The template and DataStore scans have
                                // inner catches, so their own failures do not skip what follows.
                                backupRestoreManager.addPrefsFile("AppSettings", arrayList);
                                backupRestoreManager.addPrefsFile("AppFeatureSettings", arrayList);
                                backupRestoreManager.addPrefsFile("AppFTSettingMgr", arrayList);
                                backupRestoreManager.addPrefsFile("AppShortcutsSettings", arrayList);
                                backupRestoreManager.addPrefsFile("AppWidgetSettings", arrayList);
                                backupRestoreManager.addPrefsFile("LockTouchScreenSettingMgr", arrayList);
                                backupRestoreManager.addPrefsFile("BadgeSettings", arrayList);
                                backupRestoreManager.addPrefsFile("UserIconsSettings", arrayList);
                                backupRestoreManager.addPrefsFile("FakePowerOffScreenSettings", arrayList);
                                backupRestoreManager.addPrefsFile("FBMultipleIconsSettings", arrayList);
                                backupRestoreManager.addPrefsFile("FlipCoverSettings", arrayList);
                                backupRestoreManager.addPrefsFile("FloatingBtnSettings", arrayList);
                                backupRestoreManager.addPrefsFile("FloatingBtnSettings_2", arrayList);
                                backupRestoreManager.addPrefsFile("FloatingBtnSettings_3", arrayList);
                                backupRestoreManager.addPrefsFile("FloatingBtnSettings_4", arrayList);
                                backupRestoreManager.addPrefsFile("FloatingBtnSettings_5", arrayList);
                                backupRestoreManager.addPrefsFile("FloatingBtnSettings_6", arrayList);
                                backupRestoreManager.addPrefsFile("FloatingBtnSettings_7", arrayList);
                                backupRestoreManager.addPrefsFile("FloatingBtnSettings_8", arrayList);
                                backupRestoreManager.addPrefsFile("FloatingBtnSettings_9", arrayList);
                                backupRestoreManager.addPrefsFile("FloatingBtnSettings_10", arrayList);
                                backupRestoreManager.addPrefsFile("ButtonActionSettings", arrayList);
                                backupRestoreManager.addPrefsFile("IconInfoFloatingButton", arrayList);
                                backupRestoreManager.addPrefsFile("IconInfoNotificationButton", arrayList);
                                backupRestoreManager.addPrefsFile("LockScreenSettings", arrayList);
                                backupRestoreManager.addPrefsFile("ProximitySettings", arrayList);
                                backupRestoreManager.addPrefsFile("RecordScreenSettings", arrayList);
                                backupRestoreManager.addPrefsFile("ScreenshotSettings", arrayList);
                                backupRestoreManager.addPrefsFile("ShakePhoneSettings", arrayList);
                                backupRestoreManager.addPrefsFile("PhysicalButtonSettings", arrayList);
                                backupRestoreManager.addPrefsFile("WeatherSettings", arrayList);
                                backupRestoreManager.addPrefsFile("MenuSettings", arrayList);
                                backupRestoreManager.addPrefsFile("Theme", arrayList);
                                backupRestoreManager.addPrefsFile("MenuTemplates", arrayList);
                                try {
                                    File templatesDir = new File(((Context) backupRestoreManager.context).getFilesDir(), "templates");
                                    if (templatesDir.exists() && templatesDir.isDirectory()) {
                                        File[] templateFiles = templatesDir.listFiles();
                                        if (templateFiles != null) {
                                            for (File templateFile : templateFiles) {
                                                // Only regular files named thumb_*.png are taken,
                                                // e.g. thumb_3.png but not thumb_3.jpg, nor a
                                                // directory named thumb_x.png.
                                                if (templateFile.isFile() && templateFile.getName().startsWith("thumb_") && templateFile.getName().endsWith(".png")) {
                                                    arrayList.add(templateFile.getAbsolutePath());
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger3.log("xm0", "Error adding template thumbnails: " + e.getMessage());
                                }
                                try {
                                    // Two DataStore files are included by fixed name, each only if
                                    // present; a missing datastore directory adds nothing.
                                    String datastorePath = ((Context) backupRestoreManager.context).getApplicationInfo().dataDir + "/files/datastore";
                                    File datastoreDir = new File(datastorePath);
                                    if (datastoreDir.exists() && datastoreDir.isDirectory()) {
                                        File slowJoggingFile = new File(datastoreDir, "slow_jogging_settings.preferences_pb");
                                        if (slowJoggingFile.exists()) {
                                            arrayList.add(slowJoggingFile.getAbsolutePath());
                                        }
                                        File edgeGestureFile = new File(datastoreDir, "edge_gesture_settings.preferences_pb");
                                        if (edgeGestureFile.exists()) {
                                            arrayList.add(edgeGestureFile.getAbsolutePath());
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger3.log("xm0", "Error adding DataStore files: " + e.getMessage());
                                }
                                String sharedPrefsPath = ((Context) backupRestoreManager.context).getApplicationInfo().dataDir + "/shared_prefs";
                                // listFiles returns null when shared_prefs is missing or
                                // unreadable, which skips the scan.
                                File[] prefsFiles = new File(sharedPrefsPath).listFiles();
                                if (prefsFiles != null) {
                                    // Each numbered menu preference file triggers
                                    // collectBackupFiles with its number, e.g.
                                    // "MenuSettings12.xml" gives 12. find() matches anywhere in
                                    // the name, and the unescaped dot matches any character. A
                                    // number too long for a long makes parseLong throw, and only
                                    // that file is skipped.
                                    Pattern compile = Pattern.compile("MenuSettings(\\d+).xml");
                                    for (File prefsFile : prefsFiles) {
                                        String name = prefsFile.getName();
                                        try {
                                            Matcher matcher = compile.matcher(name);
                                            if (matcher.find()) {
                                                backupRestoreManager.collectBackupFiles(arrayList, Long.parseLong(matcher.group(1)));
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Logger3.log("xm0", e.getMessage());
                            }
                            // An empty list reports -100, the same code as a missing context, and
                            // the Uri is never opened.
                            if (arrayList.isEmpty()) {
                                backupRestoreManager.postStart(-100);
                            } else {
                                Context context = (Context) backupRestoreManager.context;
                                String[] strArr = (String[]) arrayList.toArray(new String[0]);
                                if (context != null) {
                                    ParcelFileDescriptor parcelFileDescriptor = null;
                                    ZipOutputStream zipOutputStream = null;
                                    BufferedInputStream bufferedInputStream = null;
                                    boolean written = false;
                                    try {
                                        // The Uri is opened in mode "w". A null descriptor leaves
                                        // written false, which ends in -104.
                                        parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "w");
                                        if (parcelFileDescriptor != null) {
                                            FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                                            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));
                                            byte[] buffer = new byte[2048];
                                            for (String filePath : strArr) {
                                                FileInputStream fileInputStream = new FileInputStream(filePath);
                                                bufferedInputStream = new BufferedInputStream(fileInputStream, 2048);
                                                // Each entry is named by the part of the path after
                                                // the last '/', so the zip is flat. Two sources with
                                                // the same base name give a duplicate entry, which
                                                // ZipOutputStream rejects with a ZipException, and
                                                // the whole backup then fails with -104.
                                                zipOutputStream.putNextEntry(new ZipEntry(filePath.substring(filePath.lastIndexOf("/") + 1)));
                                                while (true) {
                                                    // Copies in 2048-byte chunks until read returns -1;
                                                    // a zero-length file still gets an empty entry.
                                                    int read = bufferedInputStream.read(buffer, 0, 2048);
                                                    if (read == -1) {
                                                        break;
                                                    } else {
                                                        zipOutputStream.write(buffer, 0, read);
                                                    }
                                                }
                                                bufferedInputStream.close();
                                                fileInputStream.close();
                                            }
                                            zipOutputStream.close();
                                            fileOutputStream.close();
                                            // Set only after the zip stream is closed, and that
                                            // close writes the zip's central directory. A failure
                                            // anywhere before this point leaves written false.
                                            written = true;
                                        }
                                    } catch (Exception e) {
                                        // Any exception, such as an unreadable source file or a
                                        // Uri that cannot be opened, is logged and ends in -104
                                        // below.
                                        Log.e("web", e.getMessage());
                                        e.printStackTrace();
                                    } finally {
                                        // The finally block closes whatever was opened, ignoring
                                        // errors, on both the success and the failure path. On
                                        // success the streams are already closed and these calls
                                        // repeat the close. bufferedInputStream refers only to the
                                        // last source opened.
                                        if (bufferedInputStream != null) {
                                            try {
                                                bufferedInputStream.close();
                                            } catch (Exception ignored) {
                                            }
                                        }
                                        if (zipOutputStream != null) {
                                            try {
                                                zipOutputStream.close();
                                            } catch (Exception ignored) {
                                            }
                                        }
                                        if (parcelFileDescriptor != null) {
                                            try {
                                                parcelFileDescriptor.close();
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    }
                                    if (written) {
                                        // On success a name is resolved for the callback. For
                                        // content Uris it comes from the provider's display name;
                                        // for other schemes, or when that name is empty, it comes
                                        // from getPathFromUri.
                                        String displayNameFromUri = "content".equalsIgnoreCase(uri.getScheme()) ? AppHelper.getDisplayNameFromUri((Context) backupRestoreManager.context, uri) : null;
                                        if (TextUtils.isEmpty(displayNameFromUri)) {
                                            displayNameFromUri = AppHelper.getPathFromUri((Context) backupRestoreManager.context, uri);
                                        }
                                        // TaskRunnable4 with 28 carries that name and runs 2000 ms
                                        // later; the return skips the -104 below.
                                        if (((Handler) backupRestoreManager.mainHandler) != null) {
                                            ((Handler) backupRestoreManager.mainHandler).postDelayed(new TaskRunnable4(28, backupRestoreManager, displayNameFromUri), 2000);
                                        }
                                        return;
                                    }
                                }
                                // Reached when the context is null, the descriptor is null or
                                // writing threw.
                                backupRestoreManager.postStart(-104);
                            }
                        }
                    }
                } else if (what == 2000) {
                    // Message 2000 is a restore. Each failure posts one postStop code and returns
                    // early, so the final delayed BackupCallback with 2 is posted only on success.
                    Uri uri = (Uri) msg.getData().getParcelable("uri");
                    if (((Handler) backupRestoreManager.mainHandler) != null) {
                        ((Handler) backupRestoreManager.mainHandler).post(new BackupCallback(backupRestoreManager, 1));
                    }
                    try {
                        // Step order: any interrupted staging swap is recovered first, then a
                        // completed restore from an earlier run is cleaned up, then the backup is
                        // read, and last the staged candidate is promoted. A failure in the first,
                        // second or last step gives -105, and so does any exception.
                        if (!FutureUtils.cleanupRestoreStaging((Context) backupRestoreManager.context)) {
                            Logger3.log("xm0", "Failed to recover an interrupted restore staging swap.");
                            backupRestoreManager.postStop(-105);
                            return;
                        }
                        Context context = (Context) backupRestoreManager.context;
                        boolean cleanupDone;
                        // State 3 leads to cleanup of the completed restore, and that cleanup
                        // counts as done only if restore_staging no longer exists afterwards. Any
                        // other state proceeds at once.
                        if (RestoreStateReader.readState(context) == 3) {
                            File stagingDir = new File(context.getFilesDir(), "restore_staging");
                            RestoreStaging.cleanupCompletedRestore(context, stagingDir);
                            cleanupDone = !stagingDir.exists();
                        } else {
                            cleanupDone = true;
                        }
                        if (cleanupDone) {
                            // When restoreBackup returns false the result is -103, and the promote
                            // step is not attempted.
                            if (!backupRestoreManager.restoreBackup(uri)) {
                                backupRestoreManager.postStop(-103);
                                return;
                            } else if (!FutureUtils.recoverRestoreStaging((Context) backupRestoreManager.context)) {
                                Logger3.log("xm0", "Failed to promote staged restore candidate.");
                                backupRestoreManager.postStop(-105);
                                return;
                            }
                        } else {
                            Logger3.log("xm0", "Previous applied restore cleanup is still pending.");
                            backupRestoreManager.postStop(-105);
                            return;
                        }
                    } catch (Exception e) {
                        Logger3.log("xm0", e.getMessage());
                        backupRestoreManager.postStop(-105);
                        return;
                    }
                    if (((Handler) backupRestoreManager.mainHandler) != null) {
                        ((Handler) backupRestoreManager.mainHandler).postDelayed(new BackupCallback(backupRestoreManager, 2), 2000);
                    }
                }
                // Other what values are ignored in mode 1.
                return;
            }
            case 2:
                onTick(msg);
                return;
            case 3:
                handleKeyResult(msg);
                return;
            case 4:
                // Cut: a DRM session manager's license refresh (DrmSessionOwner, DrmSession2), created by
                // no code; those classes exist in no file.
                return;
            case 5: {
                SoundSettingsDialogFragment soundSettingsDialogFragment = (SoundSettingsDialogFragment) this.owner;
                // What 0 and 1 reload the volume through updateVolume, and 1 also restarts the
                // preview. What 2 turns off the default sound and otherwise does what 1 does. What
                // 3 plays the preview.
                int what = msg.what;
                if (what != 0) {
                    if (what != 1) {
                        if (what != 2) {
                            if (what == 3) {
                                // The preview needs an attached activity and a non-empty soundUri;
                                // otherwise nothing happens.
                                FragmentActivity activity = soundSettingsDialogFragment.getActivity();
                                if (activity != null) {
                                    String soundUri = soundSettingsDialogFragment.soundUri;
                                    if (!TextUtils.isEmpty(soundUri)) {
                                        // An existing player is reused. Whether or not it was
                                        // playing, it is stopped and started again, so each
                                        // preview starts over at soundVolume, and soundDuration is
                                        // refreshed from the player's columns field.
                                        ButtonMenuManager buttonMenuManager = soundSettingsDialogFragment.ringtonePlayer;
                                        if (buttonMenuManager == null) {
                                            buttonMenuManager = new ButtonMenuManager(activity);
                                        }
                                        if (buttonMenuManager.isPlaying()) {
                                            buttonMenuManager.stopSound();
                                            buttonMenuManager.playSound(Uri.parse(soundUri), soundSettingsDialogFragment.soundVolume);
                                            soundSettingsDialogFragment.soundDuration = buttonMenuManager.columns;
                                        } else {
                                            buttonMenuManager.stopSound();
                                            buttonMenuManager.playSound(Uri.parse(soundUri), soundSettingsDialogFragment.soundVolume);
                                            soundSettingsDialogFragment.soundDuration = buttonMenuManager.columns;
                                        }
                                        // Stored back so later messages reuse this player instead
                                        // of creating another.
                                        soundSettingsDialogFragment.ringtonePlayer = buttonMenuManager;
                                    }
                                }
                            }
                        } else {
                            FragmentActivity activity = soundSettingsDialogFragment.getActivity();
                            if (activity != null) {
                                // Choosing a custom sound clears useDefaultSound before the volume
                                // is loaded.
                                soundSettingsDialogFragment.useDefaultSound = false;
                                // Stream 5 is AudioManager.STREAM_NOTIFICATION. A soundVolume of
                                // -1 means not yet set and is replaced by the stream's current
                                // volume. Without an AudioManager the maximum falls back to 7 and
                                // soundVolume is left as it is.
                                AudioManager audioManager = (AudioManager) activity.getApplicationContext().getSystemService("audio");
                                int streamMaxVolume;
                                if (audioManager != null) {
                                    if (soundSettingsDialogFragment.soundVolume == -1) {
                                        soundSettingsDialogFragment.soundVolume = audioManager.getStreamVolume(5);
                                    }
                                    streamMaxVolume = audioManager.getStreamMaxVolume(5);
                                } else {
                                    streamMaxVolume = 7;
                                }
                                // VolumeUiUpdater runs on the UI thread with the maximum; this
                                // branch passes 0, where updateVolume passes 1.
                                activity.runOnUiThread(new VolumeUiUpdater(this, streamMaxVolume, 0));
                                ButtonMenuManager buttonMenuManager = soundSettingsDialogFragment.ringtonePlayer;
                                if (buttonMenuManager != null && buttonMenuManager.isPlaying()) {
                                    buttonMenuManager.stopSound();
                                }
                                // Message 3 goes to the fragment's own handler; when that handler
                                // is a mode-5 DispatchHandler it starts the preview as in what 3.
                                if (soundSettingsDialogFragment.handler != null) {
                                    soundSettingsDialogFragment.handler.sendEmptyMessage(3);
                                }
                            }
                        }
                    } else {
                        updateVolume(true);
                    }
                } else {
                    updateVolume(false);
                }
                return;
            }
            case 6:
                dispatchReceivers(msg);
                return;
            default: {
                // Any mode without a case lands here. What 1 calls restService, 2 stops the sensor
                // and leaves the foreground state, 3 refreshes the notification, and other values
                // are ignored.
                ServiceProximitySensor serviceProximitySensor = (ServiceProximitySensor) this.owner;
                int what = msg.what;
                if (what != 1) {
                    if (what != 2) {
                        if (what == 3) {
                            int notificationId = ServiceProximitySensor.notificationId;
                            serviceProximitySensor.updateNotification();
                        }
                    } else {
                        int notificationId = ServiceProximitySensor.notificationId;
                        // sensorActive is cleared even when the sensor manager is null, so a
                        // repeated message 2 does not try to stop it again;
                        // stopForegroundCompat(true) runs on every message 2.
                        if (serviceProximitySensor.sensorActive) {
                            AirGestureController airGestureController = serviceProximitySensor.sensorManager;
                            if (airGestureController != null) {
                                airGestureController.stop();
                            } else {
                                Logger3.log("ServiceProximitySensor", "deInitService: mProximitySensorMgr is null");
                            }
                            serviceProximitySensor.sensorActive = false;
                        }
                        serviceProximitySensor.stopForegroundCompat(true);
                    }
                } else {
                    int notificationId = ServiceProximitySensor.notificationId;
                    serviceProximitySensor.restService();
                }
                return;
            }
        }
    }

    /**
     * Shared by what 0 and 1 of mode 5. It fills soundVolume from the notification stream if it is
     * still -1, updates the UI with the maximum and stops a playing preview. Only when
     * restartPlayback is true, as for what 1, is message 3 queued to play the preview again.
     */
    public void updateVolume(boolean restartPlayback) {
        SoundSettingsDialogFragment soundSettingsDialogFragment = (SoundSettingsDialogFragment) this.owner;
        FragmentActivity activity = soundSettingsDialogFragment.getActivity();
        if (activity != null) {
            AudioManager audioManager = (AudioManager) activity.getApplicationContext().getSystemService("audio");
            int streamMaxVolume;
            if (audioManager != null) {
                if (soundSettingsDialogFragment.soundVolume == -1) {
                    soundSettingsDialogFragment.soundVolume = audioManager.getStreamVolume(5);
                }
                streamMaxVolume = audioManager.getStreamMaxVolume(5);
            } else {
                streamMaxVolume = 7;
            }
            activity.runOnUiThread(new VolumeUiUpdater(this, streamMaxVolume, 1));
            ButtonMenuManager buttonMenuManager = soundSettingsDialogFragment.ringtonePlayer;
            if (buttonMenuManager != null && buttonMenuManager.isPlaying()) {
                buttonMenuManager.stopSound();
            }
            if (restartPlayback && soundSettingsDialogFragment.handler != null) {
                soundSettingsDialogFragment.handler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * Runs one tick of the countdown and schedules the next while holding the timer's monitor.
     * When running is set it returns without rescheduling, which ends the chain. remainingMillis
     * acts as an elapsedRealtime deadline, since the current time is subtracted from it.
     */
    private final void onTick(Message msg) {
        long delay;
        CountDownTimerBase countDownTimerBase = (CountDownTimerBase) this.owner;
        synchronized (countDownTimerBase) {
            if (countDownTimerBase.running) {
                return;
            }
            long millisLeft = countDownTimerBase.remainingMillis - SystemClock.elapsedRealtime();
            // At the deadline the overlay is hidden and the listener is told. timer.onFinish() runs
            // at most once, guarded by `finished`.
            if (millisLeft <= 0) {
                // At the end the owner must also be a CountdownNotifier, or this cast throws.
                // Visibility 4 is View.INVISIBLE, and the listener is told before the timer's own
                // onFinish runs.
                CountdownNotifier countdownNotifier = (CountdownNotifier) ((CountDownTimerBase) this.owner);
                if (countdownNotifier.overlayEnabled) {
                    ServiceHolder serviceHolder = countdownNotifier.overlayBinding;
                    if (serviceHolder != null) {
                        ((TextView) serviceHolder.second).setVisibility(4);
                    }
                }
                CountdownListener countdownListener = countdownNotifier.listener;
                if (countdownListener != null) {
                    countdownListener.onFinish();
                }
                CountDownTimerBase timer = (CountDownTimerBase) this.owner;
                if (!timer.finished) {
                    timer.onFinish();
                    ((CountDownTimerBase) this.owner).finished = true;
                }
                return;
            }
            // The time spent inside onTick is measured so that the next delay accounts for it.
            long tickStart = SystemClock.elapsedRealtime();
            ((CountDownTimerBase) this.owner).onTick(millisLeft);
            long tickDuration = SystemClock.elapsedRealtime() - tickStart;
            long interval = ((CountDownTimerBase) this.owner).countDownInterval;
            // Within the last interval the next message is aimed at the deadline itself. With
            // interval 1000, 300 ms left and a 20 ms tick, the delay is 280; a negative result
            // becomes 0.
            if (millisLeft < interval) {
                long adjusted = millisLeft - tickDuration;
                delay = adjusted >= 0 ? adjusted : 0L;
            } else {
                // A full interval minus the tick time keeps ticks on a fixed grid: a 20 ms tick
                // gives 980, and a 2500 ms tick gives -1500, then -500, then 500.
                delay = interval - tickDuration;
                // Skip intervals the tick callback overran.
                while (delay < 0) {
                    delay += ((CountDownTimerBase) this.owner).countDownInterval;
                }
            }
            // The what value 1 is never checked, since mode 2 routes every message here.
            sendMessageDelayed(obtainMessage(1), delay);
        }
    }

    private final void handleKeyResult(Message message) {
        // Cut: a DRM session's provisioning and key responses (mode 3: DrmSession2, DrmProvider,
        // ListenerRegistry), created by no code; those classes exist in no file.
    }

    private final void dispatchReceivers(Message msg) {
        // Cut: a local broadcast manager's delivery loop (mode 6: PendingBroadcast,
        // BroadcastReceiverHolder), created by no code; BroadcastQueue uses LocalBroadcastManager.
    }
}
