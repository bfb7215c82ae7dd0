/*
 * Runs one screen recording as a foreground service: start intents carry a recording config, an
 * optional countdown runs first, then a MediaRecorder is prepared and a MediaProjection built from
 * the consent intent held by ActivityRecordScreen mirrors the screen onto the recorder's surface
 * through a virtual display. The recorder writes to a content-URI descriptor or a file path. On
 * Android 10 and later, in audio modes 2 and 3, it writes to temp files instead, while an
 * AudioMerger captures audio into a second temp file. A custom notification offers stop,
 * pause/resume and settings while static flags expose the state to other classes. A normal stop
 * hands recorder, display, projection and merger to a ReleaseTask on a single-thread executor.
 * Failures go through finishRecording and handleFinishAction. onDestroy tears everything down and
 * publishes the output only when a normal finish was requested.
 */
package com.obvania.buttonmaster.screenrecorder;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.documentfile.provider.DocumentFile;

import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;
import com.obvania.buttonmaster.ui.ActivityScreenRecorderSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.AppHelper;
import unnamed.AppPreferences2;
import unnamed.AudioMerger;
import unnamed.BaseForegroundService;
import unnamed.BroadcastQueue;
import unnamed.ConcatHelper;
import unnamed.ContextUtils;
import unnamed.ControlReceiver;
import unnamed.CountdownCallback;
import unnamed.CountdownNotifier;
import unnamed.DelayedTask2;
import unnamed.DelegatingCallbacks;
import unnamed.DimenIds;
import unnamed.DispatcherHolder2;
import unnamed.DrawableIds2;
import unnamed.FloatingBallController;
import unnamed.InfoListener;
import unnamed.IntentFactory;
import unnamed.LayoutRes;
import unnamed.Logger3;
import unnamed.ProjectionCallback;
import unnamed.RecorderErrorListener;
import unnamed.RecordingTimer;
import unnamed.ReleaseTask;
import unnamed.ResourceIds;
import unnamed.ScreenSettings;
import unnamed.ServiceHolder;
import unnamed.ServiceMessageHandler;
import unnamed.StringResourceIds;

public class ServiceRecordScreen extends BaseForegroundService {
    /**
     * Process-wide flag set only after mediaRecorder.start and any AudioMerger start succeed;
     * cleared by stopRecording, the error branch of handleFinishAction and onDestroy. Stays true
     * while paused.
     */
    public static boolean isRecording = false;
    /**
     * True while frames are being captured; togglePause clears it on pause and sets it again only
     * when MediaRecorder.resume does not throw.
     */
    public static boolean isCapturing = false;
    /**
     * Set as the last step of onCreate and cleared near the end of onDestroy; startRecording reads
     * it to choose between the broadcast queue and starting the service.
     */
    public static boolean isCreated = false;
    public static int sessionId = -1;
    public MediaProjection mediaProjection;
    public MediaRecorder mediaRecorder;
    public Surface recordingSurface;
    public VirtualDisplay virtualDisplay;
    /**
     * Small-icon resource for the notification; loadConfig swaps it for the config's icon when
     * that id is positive, and it is the fallback when notificationIcon could not be built.
     */
    public int notificationIconRes = DrawableIds2.ic_notification_screen_record;
    public NotificationManager notificationManager;
    /**
     * Rebuilt by loadConfig from the config, or taken from the config's own stopIntent; the
     * notification's stop button uses a separate intent built in buildNotification.
     */
    public Intent stopIntent;
    /**
     * Targets this service itself, so a tap on the notification's play/pause button arrives in
     * onStartCommand's PLAY_PAUSE branch.
     */
    public Intent playPauseIntent;
    public Intent settingsIntent;
    /**
     * Built once on the first buildNotification call and reused afterwards; later calls change
     * only the status text and the play/pause icon.
     */
    public RemoteViews notificationViews;
    public IconCompat notificationIcon;
    /**
     * Tinted icon bitmaps, made lazily in buildNotification, rebuilt if recycled, and recycled in
     * onDestroy.
     */
    public Bitmap stopIconBitmap;
    public Bitmap settingsIconBitmap;
    public Bitmap pauseIconBitmap;
    public Bitmap resumeIconBitmap;
    /**
     * Last config received with a start intent; loadConfig keeps the previous one when an intent
     * carries none.
     */
    public ScreenRecorderConfig recordConfig;
    /**
     * Floating-button type read when recording starts; togglePause notifies the floating ball only
     * for values 2, 3 and 4, stopRecording for any value other than 0.
     */
    public int recordingMode;
    public CountdownNotifier countDownController;
    /**
     * Requires both internal-audio support and the countdown-in-center setting; only passed on to
     * the CountdownNotifier.
     */
    public boolean internalAudioEnabled;
    /**
     * Scheduled when shake-to-stop is enabled; cancelled on every stop, error and destroy path.
     */
    public DelayedTask2 autoStopTask;
    /**
     * Elapsed-time tracker; its listener is cleared before each stop so no more callbacks reach
     * this service.
     */
    public RecordingTimer recordingTimer;
    // 1: audio from the recorder's own source; 2 and 3: audio captured separately and merged
    public int audioMode = 0;
    /**
     * Captured in prepareRecorder and read again in startScreenRecorder, so the recorder's video
     * size and the virtual display's size are swapped the same way.
     */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    // audio merger (android 10+)
    public AudioMerger audioMerger;
    // temp files used for merging audio
    public File tempVideoFile;
    public File tempAudioFile;
    /**
     * Lets finishRecording do its release-and-relaunch path once; every later call goes to the
     * error path.
     */
    public boolean canFinish = true;
    /**
     * Makes updateNotification call startForegroundCompat only the first time on Android O and
     * later, and plain notify afterwards.
     */
    public boolean foregroundShown = false;
    // Output
    public ParcelFileDescriptor outputDescriptor = null;
    /**
     * Set by handleFinishAction for FINISH_RECORD; onDestroy passes it to closeOutput to decide
     * between publishing and deleting.
     */
    public boolean finishRequested = false;
    // Runs the release of a finished recording off the main thread; made on first use.
    public final Lazy executorLazy = LazyKt.lazy(Executors::newSingleThreadExecutor);
    /**
     * Makes closeOutput act once; set even when its steps fail.
     */
    public boolean outputClosed = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String elapsedText = "00:00";
    /**
     * Worker thread and its handler are created only for audio modes 2 and 3 on Android 10 and
     * later, once per service instance, and quit in onDestroy.
     */
    public HandlerThread backgroundThread = null;
    public ServiceMessageHandler backgroundHandler = null;
    /**
     * Registered with BroadcastQueue in onCreate for the four ServiceRecordScreen actions;
     * screenOffReceiver is registered with the system for screen-off.
     */
    public final ControlReceiver controlReceiver = new ControlReceiver(this, 0);
    public final ControlReceiver screenOffReceiver = new ControlReceiver(this, 1);
    /**
     * Registered on each newly obtained projection and unregistered in releaseProjection before
     * the projection is stopped.
     */
    public final ProjectionCallback projectionCallback = new ProjectionCallback(this, 0);

    /**
     * True only while the recorder runs unpaused inside a live service.
     */
    public static boolean isFullyActive() {
        return isRecording && isCapturing && isCreated;
    }
    /**
     * Unlike isFullyActive this stays true while paused.
     */
    public static boolean isRecordingActive() {
        return isRecording && isCreated;
    }

    /** Whether a recording is going on (AppCoordinator's shake-to-stop gate). */
    public static boolean isRunning() {
        return isRecordingActive();
    }

    /**
     * Always starts the service in the foreground; onCreate posts the foreground notification
     * straight away, which the foreground-service start requires soon after.
     */
    public static void startCountDown(Context context, ScreenRecorderConfig recordConfig) {
        if (context == null) return;
        Intent intent = new Intent(context, ServiceRecordScreen.class);
        intent.setAction("com.obvania.buttonmaster.free.action.ServiceRecordScreen.START_COUNT_DOWN");
        intent.putExtra("recordConfig", recordConfig);
        ContextCompat.startForegroundService(context, intent);
    }
    /**
     * While the service already exists the intent goes through BroadcastQueue to controlReceiver,
     * registered in onCreate for this action, instead of another service start.
     */
    public static void startRecording(Context context, ScreenRecorderConfig recordConfig) {
        if (context == null) return;
        Intent intent = new Intent(context, ServiceRecordScreen.class);
        intent.setAction("com.obvania.buttonmaster.free.action.ServiceRecordScreen.START_RECORDING");
        intent.putExtra("recordConfig", recordConfig);
        if (isCreated) {
            BroadcastQueue.getInstance(context).enqueue(intent);
        } else {
            ContextCompat.startForegroundService(context, intent);
        }
    }

    @Override
    public final int foregroundServiceType() {
        // On Android 14 and later a service holding a MediaProjection must declare the
        // media-projection type; earlier versions get -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION;
        }
        return -1;
    }

    /**
     * Closes the output ParcelFileDescriptor.
     * Only publishes to MediaStore if publish=true (recording finished normally).
     * If publish=false (error/cancel), deletes the file instead.
     */
    public final void closeOutput(boolean publish) {
        // A second call, for example from onDestroy after the error path already closed the
        // output, does nothing.
        if (outputClosed) return;
        if (outputDescriptor != null) {
            try {
                // The descriptor is closed before the entry is published or deleted, and is nulled
                // even when close throws.
                outputDescriptor.close();
            } catch (Exception e) {
                ConcatHelper.logError(e, new StringBuilder("Failed to close PFD: "), "ServiceRecordScreen");
            }
            outputDescriptor = null;
        }
        if (recordConfig != null && recordConfig.outputUri != null) {
            try {
                Uri uri = recordConfig.outputUri;
                // Authority "media" marks a MediaStore URI; any other URI is handled as a Storage
                // Access Framework document.
                boolean isMediaStoreUri = "media".equals(uri.getAuthority());
                if (publish) {
                    // Recording finished normally — publish MediaStore entry by clearing IS_PENDING
                    if (isMediaStoreUri) {
                        ContentValues values = new ContentValues();
                        // Clearing IS_PENDING makes the MediaStore entry visible to other apps; a
                        // file-path output or a document URI needs no step here.
                        values.put(android.provider.MediaStore.MediaColumns.IS_PENDING, 0);
                        getContentResolver().update(uri, values, null, null);
                    }
                } else {
                    // Recording cancelled/error — delete the file/entry
                    if (isMediaStoreUri) {
                        // For MediaStore URIs, delete the entire entry
                        getContentResolver().delete(uri, null, null);
                    } else {
                        // For SAF URIs, delete the document
                        DocumentFile docFile = DocumentFile.fromSingleUri(this, uri);
                        if (docFile != null && docFile.exists()) {
                            try {
                                // A failed document deletion is silently ignored, and any other
                                // failure is caught by the outer handler and logged.
                                DocumentsContract.deleteDocument(getContentResolver(), docFile.getUri());
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ConcatHelper.logError(e, new StringBuilder("closeOutputPFDAndPublish failed: "), "ServiceRecordScreen");
            }
        }
        // Set after every branch, including failures, so closeOutput runs its steps at most once
        // per service instance.
        outputClosed = true;
    }

    /**
     * Copies merged audio+video from temp file to the output URI.
     * @return true if copy succeeded.
     */
    public final boolean copyToOutputUri(File mergedFile) {
        // A missing merged file, config or output URI yields false without touching the output.
        if (!mergedFile.exists() || recordConfig == null || recordConfig.outputUri == null)
            return false;
        try {
            try (
                FileInputStream fis = new FileInputStream(mergedFile);
                OutputStream os = getContentResolver().openOutputStream(recordConfig.outputUri, "wt")
            ) {
                // openOutputStream may return null; the try-with-resources still closes the input
                // stream.
                if (os == null) return false;
                // Copies in 32 KiB chunks until read returns -1; a 10 MB file takes about 320
                // writes.
                byte[] buffer = new byte[32 * 1024];
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                os.flush();
                return true;
            }
        } catch (Exception e) {
            ConcatHelper.logError(e, new StringBuilder("Failed to copy merged recording to output URI: "),
                    "ServiceRecordScreen");
            return false;
        }
    }

    /**
     * Deletes temporary video and audio files used for merging.
     */
    public final void deleteTempFiles() {
        try {
            // Each field is nulled only when its file existed; the boolean result of delete is not
            // checked, and each file has its own try so a failure on one still lets the other be
            // deleted.
            if (tempVideoFile != null && tempVideoFile.exists()) {
                tempVideoFile.delete();
                tempVideoFile = null;
            }
        } catch (Exception e) {
            ConcatHelper.logError(e, new StringBuilder("deleteTempFiles "), "ServiceRecordScreen");
        }
        try {
            if (tempAudioFile != null && tempAudioFile.exists()) {
                tempAudioFile.delete();
                tempAudioFile = null;
            }
        } catch (Exception e) {
            ConcatHelper.logError(e, new StringBuilder("deleteTempFiles "), "ServiceRecordScreen");
        }
    }

    /**
     * After the tracks were merged: frees a recorder that is still held and deletes the temporary
     * tracks.
     */
    public final void releaseRecorder() {
        // reset before release returns the recorder to its idle state; the field is nulled even if
        // either throws.
        if (mediaRecorder != null) {
            try {
                mediaRecorder.reset();
                mediaRecorder.release();
            } catch (Exception e) {
                Logger3.error("ServiceRecordScreen", e.getMessage());
            }
            mediaRecorder = null;
        }
        // Runs whether or not a recorder was held, so temp files are removed after every merge.
        deleteTempFiles();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The notification manager comes from the application context and is used by every
        // notification call below.
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        stopIntent = new Intent(this, ActivityPerformActionHelper.class);
        stopIntent.putExtra("stopScreenRecording", true);
        stopIntent.setAction("com.obvania.buttonmaster.free.action.ServiceRecordScreen.STOP_RECORDING");
        playPauseIntent = new Intent(this, ServiceRecordScreen.class);
        playPauseIntent.setAction("com.obvania.buttonmaster.free.action.ServiceRecordScreen.PLAY_PAUSE_RECORDING");
        settingsIntent = new Intent(this, ActivityScreenRecorderSettings.class);
        settingsIntent.putExtra("listVisibility", true);
        try {
            Context appContext = AppHelper.appContext;
            // The cast succeeds only for bitmap drawables; a ClassCastException is caught and
            // logged, notificationIcon stays null, and the builder falls back to the resource id.
            Drawable drawable = appContext.getDrawable(notificationIconRes);
            if (drawable != null)
                notificationIcon = IconCompat.createWithBitmap(((BitmapDrawable) drawable).getBitmap());
        } catch (Exception e) {
            Logger3.info("ServiceRecordScreen", e.getMessage());
        }
        IntentFilter recordStart = new IntentFilter();
        recordStart.addAction("com.obvania.buttonmaster.free.action.ServiceRecordScreen.START_RECORDING");
        recordStart.addAction("com.obvania.buttonmaster.free.action.ServiceRecordScreen.STOP_RECORDING");
        recordStart.addAction("com.obvania.buttonmaster.free.action.ServiceRecordScreen.PLAY_PAUSE_RECORDING");
        recordStart.addAction("com.obvania.buttonmaster.free.action.ServiceRecordScreen.UPDATE_SETTINGS");
        // Start, stop, play/pause and settings-update actions sent through BroadcastQueue arrive
        // here; startRecording uses this path while the service exists.
        BroadcastQueue.getInstance(this).register(controlReceiver, recordStart);
        IntentFilter screenOff = new IntentFilter();
        screenOff.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen-off is a system broadcast, so it is registered with the platform rather than
        // through BroadcastQueue, and unregistered in onDestroy.
        registerReceiver(screenOffReceiver, screenOff);
        internalAudioEnabled = ContextUtils.isInternalAudioSupported(this)
            && ScreenSettings.getRecordScreenSettings().isCountdownInCenter();
        // Audio mode is fixed when the service is created: 1 makes MediaRecorder record audio
        // itself, 2 and 3 use temp files and AudioMerger on Android 10 and later.
        audioMode = ScreenSettings.getRecordScreenSettings().getAudioSource();
        // Posts the loading notification at once; on Android O and later this is the
        // startForeground call a foreground-service start needs.
        updateNotification(true, isCapturing);
        isCreated = true;
    }

    @Override
    public final void onDestroy() {
        // Drops anything still queued on the main handler so nothing runs against a destroyed
        // service.
        mainHandler.removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On Android 14 and later the stored consent intent is cleared here as well as after
            // each use.
            ActivityRecordScreen.projectionIntent = null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Before Android O the notification was only posted with notify, so it has to be
            // cancelled explicitly.
            notificationManager.cancel(1111);
        }
        try {
            // Unregistering can throw if registration never happened; each failure is ignored so
            // teardown continues.
            unregisterReceiver(screenOffReceiver);
        } catch (Exception ignored) {
        }
        try {
            BroadcastQueue.getInstance(this).unregister(controlReceiver);
        } catch (Exception ignored) {
        }
        if (autoStopTask != null) {
            autoStopTask.cancel();
            autoStopTask = null;
        }
        // The listener is cleared before stopping so a final tick cannot call back into this
        // service.
        if (recordingTimer != null) {
            recordingTimer.listener = null;
            recordingTimer.stop();
            recordingTimer = null;
        }
        try {
            if (mediaRecorder != null) {
                // stop() is called only while recording is active. Any exception from stop or
                // release is logged, and release still runs if stop threw.
                if (isRecording) {
                    try {
                        mediaRecorder.stop();
                    } catch (Exception e) {
                        Logger3.error("ServiceRecordScreen", e.getMessage());
                    }
                }
                mediaRecorder.release();
                mediaRecorder = null;
            }
        } catch (Exception e) {
            Logger3.error("ServiceRecordScreen", e.getMessage());
        }
        // Cleared before the merger and projection are released, so the static queries report no
        // recording during the rest of teardown.
        isRecording = false;
        isCapturing = false;
        if (audioMerger != null) {
            try {
                audioMerger.release();
            } catch (Exception ignored) {
            }
            audioMerger = null;
        }
        // Stops the projection and frees the surface and display; after stopRecording these fields
        // are already null and only the ReleaseTask holds them.
        releaseProjection();
        if (countDownController != null) {
            countDownController.cancel();
            countDownController.release();
            countDownController = null;
        }
        // Temp files are deleted here before closeOutput; on the direct-URI path they were never
        // created.
        deleteTempFiles();
        // Publishes the MediaStore entry only if FINISH_RECORD was handled; otherwise the output
        // is deleted, unless closeOutput already ran.
        closeOutput(finishRequested);
        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundHandler = null;
        }
        if (backgroundThread != null) {
            backgroundThread.quit();
            backgroundThread = null;
        }
        // isInitialized avoids creating an executor only to shut it down; shutdown lets a
        // submitted ReleaseTask finish but accepts no new tasks.
        if (executorLazy.isInitialized()) {
            ((ExecutorService) executorLazy.getValue()).shutdown();
        }
        if (stopIconBitmap != null && !stopIconBitmap.isRecycled())
            stopIconBitmap.recycle();
        stopIconBitmap = null;
        if (settingsIconBitmap != null && !settingsIconBitmap.isRecycled())
            settingsIconBitmap.recycle();
        settingsIconBitmap = null;
        if (pauseIconBitmap != null && !pauseIconBitmap.isRecycled())
            pauseIconBitmap.recycle();
        pauseIconBitmap = null;
        if (resumeIconBitmap != null && !resumeIconBitmap.isRecycled())
            resumeIconBitmap.recycle();
        resumeIconBitmap = null;
        // Cleared last so that startRecording starts a new service instead of queuing a broadcast
        // for this one.
        isCreated = false;
        foregroundShown = false;
        super.onDestroy();
    }

    /**
     * Returns true at once when a recorder already exists, so a second start reuses it. Otherwise
     * it follows MediaRecorder's required order: sources, then output format, then encoders and
     * sizes, then output target, then prepare. It returns false on an output failure handled here;
     * other failures throw to the caller.
     */
    public final boolean prepareRecorder() throws IOException {
        if (mediaRecorder != null) return true;
        // Store the orientation at this point in time
        orientation = getResources().getConfiguration().orientation;
        mediaRecorder = new MediaRecorder();
        // Only mode 1 records audio through MediaRecorder; in modes 2 and 3 the recorder gets no
        // audio source and AudioMerger supplies the audio.
        if (audioMode == 1) {
            mediaRecorder.setAudioSource(recordConfig.audioSource);
        }
        mediaRecorder.setVideoSource(recordConfig.videoSource);
        mediaRecorder.setOutputFormat(recordConfig.outputFormat);
        // Ensure correct orientation in video metadata
        if (recordConfig.displayRotation != -1) {
            mediaRecorder.setOrientationHint(recordConfig.displayRotation);
        }
        if (audioMode == 1) {
            mediaRecorder.setAudioEncoder(recordConfig.audioEncoder);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setAudioEncodingBitRate(recordConfig.audioBitRate);
            mediaRecorder.setAudioSamplingRate(recordConfig.audioSampleRate);
        }
        mediaRecorder.setVideoEncoder(recordConfig.videoProfile);
        // Landscape swaps the configured dimensions, for example 720 by 1280 in portrait becomes
        // 1280 by 720, and the orientation hint is set to 0 in both cases.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mediaRecorder.setVideoSize(recordConfig.videoWidth, recordConfig.videoHeight);
            mediaRecorder.setOrientationHint(0);
        } else {
            mediaRecorder.setVideoSize(recordConfig.videoHeight, recordConfig.videoWidth);
            mediaRecorder.setOrientationHint(0);
        }
        mediaRecorder.setVideoFrameRate(recordConfig.frameRate);
        // Sixty minutes; MediaRecorder reports reaching this limit to the InfoListener set below.
        mediaRecorder.setMaxDuration(60 * 60 * 1000); // 1 hour
        // The last setMaxFileSize call before prepare counts, and recordConfig.maxFileSize
        // replaces this value further down.
        mediaRecorder.setMaxFileSize(5000000000L); // 5 GB
        int os = Build.VERSION.SDK_INT;
        boolean saveToTempFile = false;
        // The temp-file route applies only on Android 10 and later, the same condition
        // startScreenRecorder uses to create the AudioMerger.
        if (os >= Build.VERSION_CODES.Q) {
            saveToTempFile = (audioMode == 2 || audioMode == 3);
        }
        if (recordConfig.outputUri != null && saveToTempFile) {
            // write video to a temp file; audio goes to a second temp file and is merged afterwards
            try {
                File cacheDir = getCacheDir();
                cacheDir.mkdirs();
                // Video and audio each get a uniquely named file in the cache directory; the video
                // goes to the recorder, the audio path is handed to AudioMerger.
                tempVideoFile = File.createTempFile("temp", ".mp4", cacheDir);
                tempAudioFile = File.createTempFile("temp", ".aac", cacheDir);
                mediaRecorder.setOutputFile(tempVideoFile.getAbsolutePath());
            } catch (Exception e) {
                Logger3.error("ServiceRecordScreen", "Failed to create temporary internal-audio output: " + e.getMessage());
                deleteTempFiles();
                // Temp files made before the failure are removed; returning false makes
                // startScreenRecorder call finishRecording.
                return false;
            }
        } else if (recordConfig.outputUri != null) {
            // write directly to outputUri via PFD
            try {
                // The descriptor stays open for the whole recording and is closed in closeOutput,
                // or here before a new attempt opens another. "rw" lets the muxer seek back and
                // rewrite headers.
                if (outputDescriptor != null) {
                    try {
                        outputDescriptor.close();
                    } catch (IOException ignored) {
                    }
                }
                // Mode "rw" allows the muxer to seek back into the file as well as write to it.
                outputDescriptor = getContentResolver().openFileDescriptor(recordConfig.outputUri, "rw");
                // When openFileDescriptor returns null, no output file is set and the method goes
                // on to prepare.
                if (outputDescriptor != null) {
                    mediaRecorder.setOutputFile(outputDescriptor.getFileDescriptor());
                }
            } catch (Exception e) {
                Logger3.error("ServiceRecordScreen", "Failed to open PFD for outputUri: " + e.getMessage());
                return false;
            }
        } else if (TextUtils.isEmpty(recordConfig.outputPath)) {
            // outputPath is null or empty
            Logger3.error("ServiceRecordScreen", "output path is empty");
            // An empty path reports an error here and also returns false, so startScreenRecorder
            // goes on to call finishRecording too.
            handleFinishAction("com.obvania.buttonmaster.free.action.FINISH_RECORD_ERROR");
            return false;
        } else if (os >= Build.VERSION_CODES.Q && (audioMode == 2 || audioMode == 3)) {
            // output path with separately captured audio: needs temp files for merging
            File cacheDir = getCacheDir();
            cacheDir.mkdirs();
            // Unlike the URI branch, a failure creating these files throws out of this method;
            // startScreenRecorder catches it and deletes the temp files.
            tempVideoFile = File.createTempFile("temp", ".mp4", cacheDir);
            tempAudioFile = File.createTempFile("temp", ".aac", cacheDir);
            mediaRecorder.setOutputFile(tempVideoFile.getAbsolutePath());
        } else {
            // write directly to outputPath
            mediaRecorder.setOutputFile(recordConfig.outputPath);
        }
        mediaRecorder.setVideoEncodingBitRate(recordConfig.videoBitRate);
        mediaRecorder.setMaxFileSize(recordConfig.maxFileSize);
        // Recorder errors and info events, such as the duration or size limits, are delivered to
        // this service through these listeners.
        mediaRecorder.setOnErrorListener(new RecorderErrorListener(this));
        mediaRecorder.setOnInfoListener(new InfoListener(this));
        mediaRecorder.prepare();
        return true;
    }

    /**
     * Prepares the recorder, obtains the projection if needed, creates the virtual display on the
     * recorder's surface, then starts recording and audio capture. Each failure ends in
     * finishRecording or handleFinishAction and returns early. Objects that already exist are
     * reused, so the method can run again on a half-built session.
     */
    public final void startScreenRecorder() {
        elapsedText = "00:00";
        recordingMode = ScreenSettings.getRecordScreenSettings().getFloatingButtonType();
        boolean initSuccess = false;
        try {
            initSuccess = prepareRecorder();
        } catch (Exception e) {
            Logger3.error("ServiceRecordScreen", "startScreenRecorder error: " + e.getMessage());
            deleteTempFiles();
        }
        if (!initSuccess) {
            finishRecording();
            return;
        }
        // Any failure in prepareRecorder, returned or thrown, has already returned above, so only
        // a prepared recorder reaches this point.
        if (mediaProjection == null) {
            MediaProjectionManager mm = (MediaProjectionManager) getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (mm != null) {
                int os;
                try {
                    // On Android 12 with audio capture allowed, a NullPointerException from
                    // getMediaProjection, such as from a missing consent intent, is caught; on
                    // other versions it is not.
                    if (ContextUtils.isAudioCaptureAllowed(this) && Build.VERSION.SDK_INT == Build.VERSION_CODES.S) {
                        try {
                            mediaProjection = mm.getMediaProjection(Activity.RESULT_OK, ActivityRecordScreen.projectionIntent);
                        } catch (NullPointerException e) {
                            Logger3.error("ServiceRecordScreen", e.getMessage());
                            ActivityRecordScreen.projectionIntent = null;
                            // Clears the consent and hands control back to
                            // ActivityRecordScreen.startRecording with false before reporting the
                            // error.
                            ActivityRecordScreen.startRecording(this, false);
                            handleFinishAction("com.obvania.buttonmaster.free.action.FINISH_RECORD_ERROR");
                            return;
                        }
                    } else {
                        mediaProjection = mm.getMediaProjection(Activity.RESULT_OK, ActivityRecordScreen.projectionIntent);
                    }
                    // os is assigned only after a projection was obtained; the SecurityException
                    // path returns before it is read.
                    os = Build.VERSION.SDK_INT;
                    if (os >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // On Android 14 and later a consent intent may be used only once, so it is
                        // dropped after use.
                        ActivityRecordScreen.projectionIntent = null;
                    }
                    // Registered with a null handler, so callbacks come on the calling thread's
                    // looper; Android 14 requires a callback before createVirtualDisplay, which
                    // comes later.
                    mediaProjection.registerCallback(projectionCallback, null);
                } catch (SecurityException e) {
                    Logger3.error("ServiceRecordScreen", e.getMessage());
                    ActivityRecordScreen.projectionIntent = null;
                    ActivityRecordScreen.startRecording(this, false);
                    handleFinishAction("com.obvania.buttonmaster.free.action.FINISH_RECORD_ERROR");
                    return;
                }
                if (os >= Build.VERSION_CODES.Q && (audioMode == 2 || audioMode == 3)) {
                    // A merger left from an earlier attempt is released first so only one capture
                    // writes the temp audio file.
                    if (audioMerger != null) {
                        try {
                            audioMerger.release();
                        } catch (Exception ignored) {
                        }
                        audioMerger = null;
                    }
                    try {
                        // If the merger cannot be built it stays null, the later start is skipped,
                        // and the recording goes on with video only.
                        audioMerger = new AudioMerger(tempAudioFile.getAbsolutePath(), mediaProjection, audioMode == 3);
                    } catch (IOException e) {
                        Logger3.error("ServiceRecordScreen", "initMediaProjection " + e.getMessage());
                    }
                    // The worker thread is created once and kept across recordings until onDestroy
                    // quits it.
                    if (backgroundThread == null) {
                        String handlerName = getClass().getSimpleName() + "-NoneUIHandlerThread";
                        backgroundThread = new HandlerThread(handlerName);
                        backgroundThread.start();
                        backgroundHandler = new ServiceMessageHandler(this, backgroundThread.getLooper());
                    }
                }
            } else {
                // No projection manager service means no recording; the error path cleans up and
                // reports.
                handleFinishAction("com.obvania.buttonmaster.free.action.FINISH_RECORD_ERROR");
                return;
            }
        } else {
            Logger3.info("ServiceRecordScreen", "initMediaProjection() MediaProjection is ready");
        }
        if (virtualDisplay == null) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // Only the density is taken from the real display metrics; the virtual display's size
            // comes from the config.
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            try {
                // getSurface is valid only after prepare and throws IllegalStateException when the
                // recorder's video source is not a surface.
                recordingSurface = mediaRecorder.getSurface();
            } catch (IllegalStateException e) {
                finishRecording();
                return;
            }
            try {
                // Uses the same orientation field and swap as the recorder's video size, so frames
                // fill the encoded picture.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    virtualDisplay = mediaProjection.createVirtualDisplay(
                        "screen-recorder",
                        recordConfig.videoWidth, recordConfig.videoHeight,
                        metrics.densityDpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        recordingSurface, null, null);
                } else {
                    virtualDisplay = mediaProjection.createVirtualDisplay(
                        "screen-recorder",
                        recordConfig.videoHeight, recordConfig.videoWidth,
                        metrics.densityDpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        recordingSurface, null, null);
                }
            } catch (Exception e) {
                finishRecording();
                return;
            }
        } else {
            Logger3.info("ServiceRecordScreen", "initVirtualDisplay() VirtualDisplay is ready");
        }
        // start recording audio and video
        if (!isRecording) {
            if (mediaRecorder != null) {
                if (recordingTimer != null) {
                    recordingTimer.listener = null;
                    recordingTimer.stop();
                }
                // The new timer is marked paused and given its listener before the recorder
                // starts; it is started only after mediaRecorder.start succeeds.
                RecordingTimer timer = new RecordingTimer();
                timer.label = "";
                timer.paused = true;
                recordingTimer = timer;
                timer.listener = new DelegatingCallbacks(this, 17);
                try {
                    mediaRecorder.start();
                } catch (Exception e) {
                    Logger3.error("ServiceRecordScreen", e.getMessage());
                    finishRecording();
                    return;
                }
                recordingTimer.start();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (audioMode == 2 || audioMode == 3) {
                        if (audioMerger != null) {
                            try {
                                // If audio capture fails to start, the merger is released and the
                                // whole recording is abandoned rather than kept without audio.
                                audioMerger.start();
                            } catch (Exception e) {
                                try {
                                    audioMerger.release();
                                    audioMerger = null;
                                } catch (Exception ignored) {
                                }
                                Logger3.error("ServiceRecordScreen", e.getMessage());
                                finishRecording();
                                return;
                            }
                        }
                    }
                }
                // Both flags are set only after every start step succeeded, so the static queries
                // never report a half-started session.
                isRecording = true;
                isCapturing = true;
                // Notify floating button that recording has actually started
                Context appContext = AppHelper.appContext;
                if (appContext != null) {
                    // Tells the floating button that recording has really begun; the countdown
                    // start was announced separately in onStartCommand.
                    Intent recordStart = IntentFactory.create(appContext, FloatingBallController.class,
                            "com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_START");
                    BroadcastQueue.getInstance(appContext).enqueue(recordStart);
                }
                if (AppPreferences2.instance.isEnabled()) {
                    AppHelper.updateForegroundService(AppHelper.appContext, true, false, true);
                }
                if (ScreenSettings.getRecordScreenSettings().isShakeStop()) {
                    if (autoStopTask != null)
                        autoStopTask.cancel();
                    autoStopTask = new DelayedTask2();
                    // The delay is computed in integer math as 17 minus progress times 8 over 100:
                    // progress 0 gives 17, progress 50 gives 17 minus 4, so 13, and progress 100
                    // gives 9.
                    autoStopTask.schedule(new DispatcherHolder2(this, 29), (17 - ScreenSettings.getRecordScreenSettings().getShakeStopSensitivityProgress() * 8 / 100));
                }
            } else {
                finishRecording();
            }
        }
    }

    /**
     * Both arguments go straight to buildNotification; the result is always posted under id 1111,
     * the id the service runs in the foreground with.
     */
    public final void updateNotification(boolean showLoading, boolean isRecording) {
        // clear last.
        notificationManager.cancel(StringResourceIds.lec_click_to_see_recorded_screen);
        Notification notification = buildNotification(null, showLoading, isRecording);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (foregroundShown) {
                notificationManager.notify(1111, notification);
            } else {
                // On Android O and later the first notification must come through startForeground;
                // later updates replace it with notify under the same id.
                startForegroundCompat(1111, notification);
                foregroundShown = true;
            }
        } else {
            notificationManager.notify(1111, notification);
        }
    }

    /**
     * text, when non-empty, replaces elapsedText; showLoading shows the loading string; visible
     * picks the pause icon when true and the resume icon when false. The custom view is created on
     * the first call only, so button intents and stop and settings icons are fixed then.
     */
    public final Notification buildNotification(String text, boolean showLoading, boolean visible) {
        boolean useIconBitmaps;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Above Android 10, bitmaps are used only when the heap limit is under 50 MB; a 256 MB
            // limit gives 256, not under 50, so resource ids are used. At Android 10 and below
            // bitmaps are always used.
            useIconBitmaps = Runtime.getRuntime().maxMemory() / 1024L / 1024L < 50L;
        } else {
            useIconBitmaps = true;
        }
        // The config value "v1_recording_bitmap", defaulting to true, can turn the bitmap path
        // off; it is never used to turn it on.
        if (useIconBitmaps && !ServiceHolder.getInstance().getConfigBoolean("v1_recording_bitmap", true)) {
            useIconBitmaps = false;
        }
        if (!TextUtils.isEmpty(text)) {
            elapsedText = text;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created once; later calls find it and skip creation.
            if (notificationManager.getNotificationChannel("channel_loading") == null) {
                NotificationChannel channel = AppHelper.createNotificationChannel(this, "channel_loading");
                notificationManager.createNotificationChannel(channel);
            }
        }
        int iconSize = getResources().getDimensionPixelSize(DimenIds.notification_recorder_icon_size);
        if (notificationViews == null) {
            notificationViews = new RemoteViews(getPackageName(), LayoutRes.notification_screen_recorder_small);
            Intent stopIntent = new Intent(this, ActivityPerformActionHelper.class);
            stopIntent.putExtra("stopScreenRecording", true);
            stopIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The stop and settings intents share request code 1111 but target different
            // activities, so they are separate PendingIntents; FLAG_IMMUTABLE gives the mutability
            // flag Android 12 and later require.
            PendingIntent pendingIntentStop = PendingIntent.getActivity(this, 1111, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationViews.setOnClickPendingIntent(ResourceIds.stop_group, pendingIntentStop);
            if (useIconBitmaps) {
                if (stopIconBitmap == null || stopIconBitmap.isRecycled()) {
                    stopIconBitmap = AppHelper.drawableResToTintedBitmap(this, DrawableIds2.ic_stop_24, iconSize, iconSize, Color.WHITE);
                }
                notificationViews.setImageViewBitmap(ResourceIds.stop_icon, stopIconBitmap);
            } else {
                notificationViews.setImageViewResource(ResourceIds.stop_icon, DrawableIds2.ic_stop_24);
            }
            // Setup pause pending intent
            PendingIntent pendingIntentPlayPause = PendingIntent.getService(this, 1111, playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationViews.setOnClickPendingIntent(ResourceIds.play_pause_group, pendingIntentPlayPause);
            // Before Android N MediaRecorder has no pause, so the button is removed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // Pause is not supported before Android N.
                notificationViews.setViewVisibility(ResourceIds.play_pause_group, View.GONE);
            }

            PendingIntent pendingIntentSettings = PendingIntent.getActivity(this, 1111, this.settingsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationViews.setOnClickPendingIntent(ResourceIds.settings_group, pendingIntentSettings);
            if (useIconBitmaps) {
                if (settingsIconBitmap == null || settingsIconBitmap.isRecycled()) {
                    settingsIconBitmap = AppHelper.drawableResToTintedBitmap(this, DrawableIds2.ic_settings_24, iconSize, iconSize, Color.WHITE);
                }
                notificationViews.setImageViewBitmap(ResourceIds.settings_icon, settingsIconBitmap);
            } else {
                notificationViews.setImageViewResource(ResourceIds.settings_icon, DrawableIds2.ic_settings_24);
            }
        }
        if (showLoading) {
            notificationViews.setTextViewText(ResourceIds.status, getString(StringResourceIds.lec_loading));
        } else if (visible) {
            notificationViews.setTextViewText(ResourceIds.status, elapsedText);
        } else {
            notificationViews.setTextViewText(ResourceIds.status, elapsedText);
        }
        // Hide status text
        notificationViews.setViewVisibility(ResourceIds.status, View.GONE);
        if (useIconBitmaps) {
            // visible true means capture is running, so the button offers pause; false offers
            // resume.
            if (visible) {
                if (pauseIconBitmap == null || pauseIconBitmap.isRecycled()) {
                    pauseIconBitmap = AppHelper.drawableResToTintedBitmap(this, DrawableIds2.ic_pause_24, iconSize, iconSize, Color.WHITE);
                }
                notificationViews.setImageViewBitmap(ResourceIds.play_pause_icon, pauseIconBitmap);
            } else {
                if (resumeIconBitmap == null || resumeIconBitmap.isRecycled()) {
                    resumeIconBitmap = AppHelper.drawableResToTintedBitmap(this, DrawableIds2.ic_resume_24, iconSize, iconSize, Color.WHITE);
                }
                notificationViews.setImageViewBitmap(ResourceIds.play_pause_icon, resumeIconBitmap);
            }
        } else {
            int resId = visible ? DrawableIds2.ic_pause_24 : DrawableIds2.ic_resume_24;
            notificationViews.setImageViewResource(ResourceIds.play_pause_icon, resId);
        }

        // Continue with building the main notification part
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
			"channel_loading");

		// The bitmap icon from the loaded drawable is preferred; without it the resource id is
		// used.
		if (notificationIcon != null) {
			builder.setSmallIcon(notificationIcon);
		} else {
			builder.setSmallIcon(notificationIconRes);
		}
		builder.setShowWhen(false);
		builder.setOngoing(true);
		builder.setOnlyAlertOnce(true);
		// Ongoing, silent and alerting once, so the frequent updates neither make sound nor can be
		// swiped away.
		builder.setSilent(true);
		builder.setCategory("service");
		builder.setContentIntent(null);
		// The decorated style keeps the system header around the custom view.
		builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
		builder.setCustomContentView(notificationViews);

		return builder.build();
    }

    /**
     * Acts only while isRecording; otherwise nothing happens. Each call flips between pausing and
     * resuming the timer and recorder, tells the floating ball for modes 2 to 4, and refreshes the
     * app's foreground service.
     */
    public final void togglePause() {
        if (isRecording) {
            // Playback control 
            if (isCapturing) {
                String timestamp = "00:00";
                if (recordingTimer != null) {
                    Timer timer = (Timer) recordingTimer.timer;
                    if (timer != null) {
                        timer.cancel();
                        recordingTimer.timer = null;
                        // Adds the running interval to the stored total: start 10000 ms, now 25000
                        // ms and 3000 ms already counted gives 18000 ms.
                        recordingTimer.elapsedMillis = System.currentTimeMillis() - recordingTimer.startMillis
                                + recordingTimer.elapsedMillis;
                    }
                    recordingTimer.paused = true;
                    timestamp = recordingTimer.formatElapsed();
                }
                if (mediaRecorder != null) {
                    // Guard: only pause if still recording
                    try {
                        if (isRecording) {
                            mediaRecorder.pause();
                        }
                    } catch (Exception e) {
                        Logger3.error("ServiceRecordScreen", e.getMessage());
                    }
                }
                // Cleared even when pause threw, so the next toggle takes the resume branch.
                isCapturing = false;
                if (recordingMode == 4
                        || recordingMode == 3
                        || recordingMode == 2) {
                    Context appContext = AppHelper.appContext;
                    if (appContext != null) {
                        Intent playPause = new Intent(appContext, FloatingBallController.class);
                        playPause.setAction("com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_PLAY_PAUSE");
                        playPause.putExtra("formattedDuration", timestamp);
                        BroadcastQueue.getInstance(appContext).enqueue(playPause);
                    }
                }
            } else {
                String timestamp = "00:00";
                if (recordingTimer != null) {
                    // A stopped timer is restarted; a running one is left alone and only its
                    // paused flag cleared.
                    if ((Timer) recordingTimer.timer == null) {
                        recordingTimer.start();
                    }
                    recordingTimer.paused = false;
                    timestamp = recordingTimer.formatElapsed();
                }
                if (mediaRecorder != null) {
                    // Guard: only resume if still recording
                    try {
                        if (isRecording) {
                            mediaRecorder.resume();
                            // Set only when resume did not throw, so a failed resume leaves the
                            // service in the paused state.
                            isCapturing = true;
                        }
                    } catch (Exception e) {
                        Logger3.error("ServiceRecordScreen", e.getMessage());
                    }
                }
                if (recordingMode == 4
                        || recordingMode == 3
                        || recordingMode == 2) {
                    Context appContext = AppHelper.appContext;
                    if (appContext != null) {
                        Intent playPause = new Intent(appContext, FloatingBallController.class);
                        playPause.setAction("com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_PLAY_PAUSE");
                        playPause.putExtra("formattedDuration", timestamp);
                        BroadcastQueue.getInstance(appContext).enqueue(playPause);
                    }
                }
            }
            if (AppPreferences2.instance.isEnabled()) {
                AppHelper.updateForegroundService(
                    AppHelper.appContext,
                    true,
                    false,
                    true
                );
            }
        }
    }

    /**
     * Stops the timer and auto-stop task, clears the flags and notifies listeners at once. The
     * recorder, surface, display, projection and merger are moved into locals, their fields
     * nulled, and released on the executor by a ReleaseTask. Because the fields are null,
     * onDestroy or a new start does not touch these objects again.
     */
    public final void stopRecording() {
        if (recordingTimer != null) {
            recordingTimer.listener = null;
            recordingTimer.stop();
            recordingTimer = null;
        }
        if (autoStopTask != null) {
            autoStopTask.cancel();
            autoStopTask = null;
        }
        // Kept before isRecording is cleared and passed on to the ReleaseTask.
        boolean wasRecording = isRecording;
        isRecording = false;
        isCapturing = false;
        if (recordingMode != 0) {
            Context appContext = AppHelper.appContext;
            if (appContext != null) {
                Intent recordStop = IntentFactory.create(appContext, FloatingBallController.class,
                        "com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_STOP");
                BroadcastQueue.getInstance(appContext).enqueue(recordStop);
            }
        }
        if (AppPreferences2.instance.isEnabled()) {
            AppHelper.updateForegroundService(
                AppHelper.appContext,
                true,
                false,
                true
            );
        }

        AudioMerger audioToRelease = null;
        // The merger exists only on Android 10 and later, so it is handed over only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (audioMerger != null) {
                audioToRelease = audioMerger;
                audioMerger = null;
            }
        }
        MediaRecorder recorderToRelease = mediaRecorder;
        mediaRecorder = null;
        Surface surfaceToRelease = recordingSurface;
        recordingSurface = null;
        VirtualDisplay displayToRelease = virtualDisplay;
        virtualDisplay = null;
        MediaProjection projectionToRelease = mediaProjection;
        mediaProjection = null;
        // Execute heavy cleanup in background
        ((ExecutorService) executorLazy.getValue()).submit(new ReleaseTask(this, audioToRelease, recorderToRelease, wasRecording, surfaceToRelease, displayToRelease, projectionToRelease));
    }

    /**
     * type is compared without regard to case. For FINISH_RECORD_ERROR the recorder is stopped and
     * released, the flags cleared and the output deleted. For FINISH_RECORD finishRequested is set
     * so onDestroy publishes. The result activity opens for a normal finish always, and for an
     * error only when the result-page setting is on. The service then leaves the foreground.
     */
    public final void handleFinishAction(String type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityRecordScreen.projectionIntent = null;
        }
        if ("com.obvania.buttonmaster.free.action.FINISH_RECORD_ERROR".equalsIgnoreCase(type)) {
            // The error path drops the consent on every Android version, not only on 14 and later.
            ActivityRecordScreen.projectionIntent = null;
            if (autoStopTask != null) {
                autoStopTask.cancel();
                autoStopTask = null;
            }
            if (mediaRecorder != null) {
                try {
                    // stop can throw, for example when no data was recorded; reset and release
                    // still run in their own try.
                    mediaRecorder.stop();
                } catch (Exception e) {
                    Logger3.error("ServiceRecordScreen", e.getMessage());
                }
                try {
                    mediaRecorder.reset();
                    mediaRecorder.release();
                } catch (Exception e) {
                    Logger3.error("ServiceRecordScreen", e.getMessage());
                }
                mediaRecorder = null;
            }
            isRecording = false;
            isCapturing = false;
            // Deletes the MediaStore entry or document; this marks the output closed, so
            // onDestroy's later closeOutput call does nothing.
            closeOutput(false);
        }
        if ("com.obvania.buttonmaster.free.action.FINISH_RECORD".equalsIgnoreCase(type)) {
            finishRequested = true;
        }
        if (ScreenSettings.getRecordScreenSettings().isResultPage()) {
            ActivityRecordScreen.launchForResult(this, type, recordConfig);
        } else {
            if ("com.obvania.buttonmaster.free.action.FINISH_RECORD".equalsIgnoreCase(type)) {
                ActivityRecordScreen.launchForResult(this, type, recordConfig);
            }
        }
        // Runs for both outcomes after any result activity was launched.
        stopForegroundCompat();
    }

    /**
     * The first call, while canFinish is true, releases the recorder and projection, drops the
     * consent and hands control back to ActivityRecordScreen.startRecording with false. Nothing in
     * this class sets canFinish back to true, so every later call in the same service instance
     * goes to the error path of handleFinishAction.
     */
    public final void finishRecording() {
        if (canFinish) {
            if (autoStopTask != null) {
                autoStopTask.cancel();
                autoStopTask = null;
            }
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.stop();
                } catch (Exception e) {
                    Logger3.error("ServiceRecordScreen", e.getMessage());
                }
                try {
                    mediaRecorder.reset();
                    mediaRecorder.release();
                } catch (Exception e) {
                    Logger3.error("ServiceRecordScreen", e.getMessage());
                }
                mediaRecorder = null;
            }
            releaseProjection();
            canFinish = false;
            ActivityRecordScreen.projectionIntent = null;
            ActivityRecordScreen.startRecording(this, false);
        } else {
            handleFinishAction("com.obvania.buttonmaster.free.action.FINISH_RECORD_ERROR");
        }
    }

    /** Stops the screen projection and releases the recording surface and virtual display. */
    private void releaseProjection() {
        if (mediaProjection != null) {
            try {
                // Unregistering before stop means this service's own stop does not reach
                // projectionCallback; either call may throw and is ignored.
                mediaProjection.unregisterCallback(projectionCallback);
            } catch (Exception ignored) {
            }
            try {
                mediaProjection.stop();
            } catch (RuntimeException ignored) {
            }
            mediaProjection = null;
        }
        if (recordingSurface != null) {
            // The surface is released before the virtual display that renders into it; both fields
            // are nulled so a later call skips them.
            recordingSurface.release();
            recordingSurface = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
    }

    /**
     * Takes the config from the intent when present, keeping the previous one otherwise. Then it
     * syncs the notification icon and the stop intent with the current config.
     */
    public final void loadConfig(Intent intent) {
        ScreenRecorderConfig config = intent.getParcelableExtra("recordConfig");
        if (config != null) {
            this.recordConfig = config;
        }
        // The icon drawable is reloaded only when the resource id changes; a config id of 0 or
        // below returns to the default icon.
        if (recordConfig.notificationIconRes > 0) {
            if (notificationIconRes != recordConfig.notificationIconRes) {
                notificationIconRes = recordConfig.notificationIconRes;
                try {
                    Context appContext = AppHelper.appContext;
                    Drawable drawable = appContext.getDrawable(notificationIconRes);
                    if (drawable != null)
                        notificationIcon = IconCompat.createWithBitmap(((BitmapDrawable) drawable).getBitmap());
                } catch (Exception e) {
                    Logger3.info("ServiceRecordScreen", e.getMessage());
                }
            }
        } else {
            if (notificationIconRes != DrawableIds2.ic_notification_screen_record) {
                notificationIconRes = DrawableIds2.ic_notification_screen_record;
                try {
                    Context appContext = AppHelper.appContext;
                    Drawable drawable = appContext.getDrawable(notificationIconRes);
                    if (drawable != null)
                        notificationIcon = IconCompat.createWithBitmap(((BitmapDrawable) drawable).getBitmap());
                } catch (Exception e) {
                    Logger3.info("ServiceRecordScreen", e.getMessage());
                }
            }
        }
        // Without a stop intent in the config a fresh one is built that carries the current config
        // along.
        if (recordConfig.stopIntent == null) {
            stopIntent = new Intent(this, ActivityPerformActionHelper.class);
            stopIntent.putExtra("stopScreenRecording", true);
            stopIntent.putExtra("recordConfig", recordConfig);
            stopIntent.setAction("com.obvania.buttonmaster.free.action.ServiceRecordScreen.STOP_RECORDING");
        } else {
            stopIntent = recordConfig.stopIntent;
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes when the system restarts a sticky service; on Android O and later a
        // notification is posted first, as the foreground start requires, and the foreground state
        // is then dropped.
        if (intent == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                updateNotification(true, isCapturing);
                stopForegroundCompat();
            }
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        if ("com.obvania.buttonmaster.free.action.ServiceRecordScreen.START_COUNT_DOWN".equalsIgnoreCase(action)) {
            // A countdown request during a recording acts as a stop and returns START_STICKY, the
            // only branch that does.
            if (isRecording) {
                // Show loading
                updateNotification(true, isCapturing);
                stopRecording();
                return START_STICKY;
            }
            loadConfig(intent);
            updateNotification(false, isCapturing);
            Context appContext = AppHelper.appContext;
            if (appContext != null) {
                Intent countStart = IntentFactory.create(appContext, FloatingBallController.class,
                        "com.obvania.buttonmaster.free.FloatingBallBuilder.action.NOTIFY_SCREEN_RECORD_COUNT_DOWN_START");
                BroadcastQueue.getInstance(appContext).enqueue(countStart);
            }
            // Countdown
            if (countDownController != null) {
                // A countdown already running is cancelled before the new one replaces it.
                countDownController.cancel();
            }
            // Uses the config's countdown delay; CountdownCallback receives the countdown's events
            // for this service.
            countDownController = new CountdownNotifier(this, recordConfig.countdownDelay, new CountdownCallback(this), internalAudioEnabled, getString(StringResourceIds.lec_title_record_screen));
            countDownController.start();
        } else if ("com.obvania.buttonmaster.free.action.ServiceRecordScreen.START_RECORDING".equalsIgnoreCase(action)) {
            loadConfig(intent);
            updateNotification(false, true);
            // loadConfig has run first, so a config from this intent counts; without a stored
            // consent intent the error path runs.
            if (ActivityRecordScreen.projectionIntent != null && recordConfig != null) {
                startScreenRecorder();
            } else {
                handleFinishAction("com.obvania.buttonmaster.free.action.FINISH_RECORD_ERROR");
            }
        } else if ("com.obvania.buttonmaster.free.action.ServiceRecordScreen.STOP_RECORDING".equalsIgnoreCase(action)) {
            // Show loading
            updateNotification(true, false);
            stopRecording();
        } else if ("com.obvania.buttonmaster.free.action.ServiceRecordScreen.PLAY_PAUSE_RECORDING".equalsIgnoreCase(action)) {
            // Draws the state the toggle will produce, the opposite of the current capture state,
            // before togglePause changes it.
            updateNotification(false, !isCapturing);
            // Pause does work on >= N
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                togglePause();
            }
        } else {
            updateNotification(true, isCapturing);
            // Any other action, including the settings update when it comes by direct service
            // start, shows loading and stops the service.
            stopSelf();
        }
        return START_NOT_STICKY;
    }
}
