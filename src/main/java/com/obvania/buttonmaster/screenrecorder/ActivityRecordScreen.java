/*
 * Starts and finishes screen recording through an activity that opens and closes without
 * transitions. The static startRecording does one of three things: it broadcasts a stop if
 * recording is already active; it starts the recorder service directly if a projection intent is
 * cached and every needed permission is held; or it launches this activity. On creation the
 * activity either handles a finish action by showing the result page or a thumbnail, or works out
 * the permissions it needs. It then requests any that are missing, asks for screen-capture consent
 * and hands off to ServiceRecordScreen. The static projectionIntent is shared by every instance
 * and by startRecording.
 */
package com.obvania.buttonmaster.screenrecorder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.obvania.buttonmaster.ui.ActivityFunctionPermissionRequester;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.BaseActivity;

import java.io.File;

import unnamed.AppHelper;
import unnamed.BluetoothTypes;
import unnamed.BroadcastQueue;
import unnamed.ContextUtils;
import unnamed.DimenIds;
import unnamed.FloatingBallController;
import unnamed.LayoutRes;
import unnamed.PermissionHelper;
import unnamed.RecordScreenResultCallback;
import unnamed.ResultContract;
import unnamed.ScreenSettings;
import unnamed.StringResourceIds;
import unnamed.ThumbnailTarget;
import unnamed.WindowUtils;

public class ActivityRecordScreen extends BaseActivity {
    /**
     * While null, requestProjection asks the system for screen-capture consent. Once set,
     * recording starts without asking again.
     */
    public static Intent projectionIntent;
    /**
     * Read from the "countDown" extra. It chooses a countdown start over an immediate one and, on
     * API 29 and higher, can add the countdown permissions.
     */
    public boolean countDown;
    public PermissionHelper permissionHelper2;
    /**
     * Built by checkPermissionsAndStart and checked again in onRequestPermissionsResult, so both
     * test the same array.
     */
    public String[] permissions;
    /**
     * Both launchers are registered as fields, because the Activity Result API requires
     * registration before the activity starts. Their callbacks are RecordScreenResultCallback
     * indexes 0 and 1.
     */
    public final ActivityResultLauncher projectionLauncher =
            registerForActivityResult(new ResultContract(2), new RecordScreenResultCallback(this, 0));
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ResultContract(2), new RecordScreenResultCallback(this, 1));
    /**
     * Set while handling a finish action; it switches getScreenName to "ScreenRecordFinish".
     */
    public boolean finishing;

    @Override
    public final String getScreenName() {
        return this.finishing ? "ScreenRecordFinish" : "ScreenRecord";
    }

    public static void startRecording(Context ctx, boolean captureAudio) {
        if (ctx != null) {
            // A call made during an active recording acts as a toggle: it broadcasts
            // STOP_RECORDING to the service instead of starting.
            if (ServiceRecordScreen.isRecordingActive()) {
                BroadcastQueue dispatcher = BroadcastQueue.getInstance(ctx);
                Intent stopIntent = new Intent(ctx, ServiceRecordScreen.class);
                stopIntent.setAction("com.obvania.buttonmaster.free.action.ServiceRecordScreen.STOP_RECORDING");
                dispatcher.sendBroadcast(stopIntent);
            } else {
                boolean canLaunchRecorder = false;
                if (projectionIntent != null) {
                    ScreenSettings settings = ScreenSettings.getRecordScreenSettings();
                    int audioSource = settings.getAudioSource();
                    // Audio sources 1, 2 and 3 need the audio permissions; any other value leaves
                    // them out.
                    boolean recordAudio = audioSource == 1 || audioSource == 2 || audioSource == 3;
                    String[] permissions = null;
                    // Storage permissions are added only on API 28 and below. Later versions need
                    // only audio or countdown permissions; for example, API 30 with audio source 0
                    // and captureAudio false gives an empty array.
                    if (Build.VERSION.SDK_INT <= 28) {
                        if (recordAudio) {
                             permissions = WindowUtils.concatArrays(BluetoothTypes.RECORD_AUDIO_PERMISSIONS, BluetoothTypes.STORAGE_PERMISSIONS);
                        } else {
                            permissions = BluetoothTypes.STORAGE_PERMISSIONS;
                        }
                    } else if (recordAudio) {
                        if (captureAudio) {
                            permissions = WindowUtils.concatArrays(BluetoothTypes.RECORD_AUDIO_PERMISSIONS, BluetoothTypes.COUNTDOWN_PERMISSIONS);
                        } else {
                            permissions = BluetoothTypes.RECORD_AUDIO_PERMISSIONS;
                        }
                    } else {
                        if (captureAudio) {
                            permissions = BluetoothTypes.COUNTDOWN_PERMISSIONS;
                        } else {
                            permissions = new String[0];
                        }
                    }
                    // Starting directly needs both a cached projection intent and every listed
                    // permission. Otherwise the activity is launched to get them.
                    if (!PermissionHelper.hasMissingPermissions(permissions)) {
                        canLaunchRecorder = true;
                    }
                }

                if (canLaunchRecorder) {
                    ScreenRecorderConfig config = ScreenRecorderConfig.createFromContext(ctx);
                    // captureAudio chooses startCountDown over startRecording. It is also passed
                    // to the activity below as the "countDown" extra.
                    if (captureAudio) {
                        ServiceRecordScreen.startCountDown(ctx, config);
                    } else {
                        ServiceRecordScreen.startRecording(ctx, config);
                    }
                } else {
                    Intent intent = new Intent(ctx, ActivityRecordScreen.class);
                    intent.putExtra("countDown", captureAudio);
                    intent.addFlags(335609856);
                    ctx.startActivity(intent);
                    // The zero-transition override is applied only when the caller is an activity.
                    if (ctx instanceof Activity) {
                        ((Activity)ctx).overridePendingTransition(0, 0);
                    }
                }
            }
        }
    }

    /**
     * Starts this activity with the given action. When a config is given, it adds the output path
     * and video size, which onCreate reads as filePath, outWidth and outHeight (size defaults to
     * -1).
     */
    public static void launchForResult(ServiceRecordScreen activity, String action, ScreenRecorderConfig config) {
        Intent intent = new Intent(action);
        intent.setClass(activity, ActivityRecordScreen.class);
        if (config != null) {
            intent.putExtra("filePath", config.outputPath);
            intent.putExtra("outWidth", config.videoWidth);
            intent.putExtra("outHeight", config.videoHeight);
        }

        intent.addFlags(335544320);
        AppHelper.startActivityOrPending(activity, intent, 100);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes.act_screen_recorder);
        Intent intent = this.getIntent();
        if (intent != null) {
            // The success and error finish actions take the same path. Each marks finishing, reads
            // the extras and shows the result, then returns before any permission work.
            if ("com.obvania.buttonmaster.free.action.FINISH_RECORD".equalsIgnoreCase(intent.getAction())) {
                this.finishing = true;
                String filePath = intent.getStringExtra("filePath");
                int outWidth = intent.getIntExtra("outWidth", -1);
                int outHeight = intent.getIntExtra("outHeight", -1);
                this.finishWithThumbnail(outWidth, outHeight, filePath);
                return;
            }

            if ("com.obvania.buttonmaster.free.action.FINISH_RECORD_ERROR".equalsIgnoreCase(intent.getAction())) {
                this.finishing = true;
                String filePath = intent.getStringExtra("filePath");
                int outWidth = intent.getIntExtra("outWidth", -1);
                int outHeight = intent.getIntExtra("outHeight", -1);
                this.finishWithThumbnail(outWidth, outHeight, filePath);
                return;
            }

            // Only a start request reaches this point; a null intent leaves countDown false.
            this.countDown = intent.getBooleanExtra("countDown", false);
        }

        this.checkPermissionsAndStart();
    }

    public final void checkPermissionsAndStart() {
        // The permission screen for function 17 opens only when countdown-in-center or the result
        // page is enabled and that permission is still needed. In every other case the runtime
        // permission route below runs.
        if (!ScreenSettings.getRecordScreenSettings().isCountdownInCenter() && !ScreenSettings.getRecordScreenSettings().isResultPage()
                || !ActivityFunctionPermissionRequester.isPermissionNeeded(17)) {
            this.permissionHelper2 = new PermissionHelper(this);
            ScreenSettings settings = ScreenSettings.getRecordScreenSettings();
            int audioSource = settings.getAudioSource();
            boolean recordAudio = audioSource == 1 || audioSource == 2 || audioSource == 3;
            if (Build.VERSION.SDK_INT <= 28) {
                if (recordAudio) {
                    this.permissions = WindowUtils.concatArrays(BluetoothTypes.RECORD_AUDIO_PERMISSIONS, BluetoothTypes.STORAGE_PERMISSIONS);
                } else {
                    this.permissions = BluetoothTypes.STORAGE_PERMISSIONS;
                }
            } else if (recordAudio) {
                // On API 29 and higher, countdown permissions are added to the audio ones only
                // when the countdown is on and either it is not centered or overlays are not
                // allowed. For example, countdown on, centered, with overlays allowed gives just
                // the audio permissions.
                if (this.countDown && (!ScreenSettings.getRecordScreenSettings().isCountdownInCenter() || !ContextUtils.canDrawOverlays(this))) {
                    this.permissions = WindowUtils.concatArrays(BluetoothTypes.RECORD_AUDIO_PERMISSIONS, BluetoothTypes.COUNTDOWN_PERMISSIONS);
                } else {
                    this.permissions = BluetoothTypes.RECORD_AUDIO_PERMISSIONS;
                }
            } else if (this.countDown) {
                this.permissions = BluetoothTypes.COUNTDOWN_PERMISSIONS;
            } else {
                this.permissions = new String[0];
            }

            // With nothing missing (for example an empty array) it goes straight to capture
            // consent. Otherwise the helper asks for permissions, and onRequestPermissionsResult
            // continues the flow.
            if (!PermissionHelper.hasMissingPermissions(this.permissions)) {
                this.requestProjection();
            } else {
                this.permissionHelper2.requestPermissions(true, this.permissions);
            }

        } else {
            // The outcome comes back to the callback registered with permissionLauncher.
            Intent intent = ActivityFunctionPermissionRequester.buildRequestIntent(17, this.getString(StringResourceIds.lec_nv_button_finish), 20000, this);
            this.permissionLauncher.launch(intent);
        }
    }

    /** Tells the floating buttons that recording ended, so they show again. */
    public static void notifyRecordFinished(Context context) {
        RelativeLayout.LayoutParams params = FloatingBallController.LAYOUT_PARAMS;
        Intent intent = new Intent(context, FloatingBallController.class);
        intent.setAction("com.obvania.buttonmaster.free.FloatingBallBuilder.action.FINISH_SCREEN_RECORD");
        // Sent through BroadcastQueue as an intent aimed at FloatingBallController with the
        // FINISH_SCREEN_RECORD action.
        BroadcastQueue.getInstance(context).sendBroadcast(intent);
    }

    public final void finishWithThumbnail(int outWidth, int outHeight, String filePath) {
        notifyRecordFinished(this);
        String outputFolder;
        // With an empty path, the result page opens only if it is enabled, and the activity then
        // finishes.
        if (TextUtils.isEmpty(filePath)) {
            if (ScreenSettings.getRecordScreenSettings().isResultPage()) {
                outputFolder = ScreenRecorderConfig.getOutputFolder();
                ActivityMediaBrowser.openScreenRecordBrowser(this, outputFolder, filePath, false, true);
            }

            this.finish();
        } else if (ScreenSettings.getRecordScreenSettings().isResultPage()) {
            outputFolder = ScreenRecorderConfig.getOutputFolder();
            ActivityMediaBrowser.openScreenRecordBrowser(this, outputFolder, filePath, false, true);
            this.finish();
        } else {
            if (TextUtils.isEmpty(filePath)) {
                this.finish();
            } else {
                // Starts from the notification big-picture limits and scales the video size to fit
                // them, keeping the aspect ratio.
                int width = this.getResources().getDimensionPixelOffset(DimenIds.notification_big_picture_max_width);
                int height = this.getResources().getDimensionPixelOffset(DimenIds.notification_big_picture_max_height);
                // Trace with limits 400x200 and a 1920x1080 video: since 1080 ≤ 1920 and 1080 >
                // 200, width = 1920*200/1080 = 355 and height stays 200.
                if (outWidth > 0 && outHeight > 0) {
                    if (outHeight <= outWidth) {
                        if (outHeight > height) {
                            width = (int)((float)outWidth * (float)height / (float)outHeight);
                        } else {
                            height = (int)((float)outHeight * (float)width / (float)outWidth);
                        }
                    } else if (outWidth > width) {
                        height = (int)((float)outHeight * (float)width / (float)outWidth);
                    } else {
                        width = (int)((float)outWidth * (float)height / (float)outHeight);
                    }
                } else {
                    // A non-positive video size (for example the -1 default) passes
                    // Integer.MIN_VALUE for both dimensions to the target.
                    width = Integer.MIN_VALUE;
                    height = Integer.MIN_VALUE;
                }

                Object loadData;
                if (filePath.startsWith("content://")) {
                    loadData = Uri.parse(filePath);
                } else {
                    loadData = new File(filePath);
                }

                RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap().load(loadData);
                // ThumbnailTarget receives the bitmap along with the computed size and the path.
                // This branch does not finish the activity itself.
                builder.into(new ThumbnailTarget(this, width, height, filePath, 0));
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper gets the result first, then the base class. The recheck afterwards either
        // continues to capture consent or tells the floating buttons to show again and finishes.
        this.permissionHelper2.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean missing = PermissionHelper.hasMissingPermissions(this.permissions);
        if (!missing) {
            this.requestProjection();
        } else {
            notifyRecordFinished(this);
            this.finish();
        }

    }

    public final void requestProjection() {
        // With no cached projection intent, the system consent screen is launched, and its result
        // goes to the callback registered with projectionLauncher.
        if (projectionIntent == null) {
            MediaProjectionManager manager = (MediaProjectionManager) this.getApplicationContext()
                    .getSystemService("media_projection");
            if (manager == null) {
                // This branch shows the message without finishing.
                Toast.makeText(this.getApplicationContext(), this.getString(StringResourceIds.lec_msg_not_support_function), Toast.LENGTH_LONG).show();
            } else {
                try {
                    Intent captureIntent = manager.createScreenCaptureIntent();
                    this.projectionLauncher.launch(captureIntent);
                } catch (ActivityNotFoundException e) {
                    AppHelper.showLongToastNoCancel(this, this.getString(StringResourceIds.lec_msg_not_support_function));
                    this.finish();
                }
            }
        } else {
            // With a cached intent, recording starts at once and this activity finishes, since it
            // has nothing left to show.
            ScreenRecorderConfig configX = ScreenRecorderConfig.createFromContext(this);
            Context context = this;
            if (countDown) {
                ServiceRecordScreen.startCountDown(context, configX);
            } else {
                ServiceRecordScreen.startRecording(context, configX);
            }
            this.finish();
        }
    }

    @Override
    public final void onStart() {
        // Zero transitions here and in onPause keep this helper activity from animating in or out.
        this.overridePendingTransition(0, 0);
        super.onStart();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.overridePendingTransition(0, 0);
    }
}
