package com.obvania.buttonmaster.screenshot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.obvania.buttonmaster.ui.BaseActivity;
import java.io.File;
import java.io.InputStream;

import unnamed.AppHelper;
import unnamed.ContextRegistry;
import unnamed.FeatureSettings;
import unnamed.LayoutRes;
import unnamed.Logger3;
import unnamed.ResultContract;
import unnamed.ScreenshotPaths;
import unnamed.ScreenshotResultCallback;

/**
 * The screen-capture consent screen (transparent). A screenshot in projection mode needs the
 * user's consent to capture the screen, and for a custom folder a writable folder grant; this
 * screen asks for what is missing, keeps the consent in projectionData for the rest of the
 * process, and hands the capture to ServiceScreenshot. With the finish action it reports
 * that a capture ended, and notifies the saved image when the result goes to a notification.
 */
public class ActivityScreenshot extends BaseActivity {
    public static final String ACTION_FINISH = "com.obvania.buttonmaster.free.action.FINISH_SCREEN_CAPTURE";

    /** The capture consent; ServiceScreenshot clears it when the projection ends or fails. */
    public static Intent projectionData;

    /** Whether the capture that this screen prepares starts with the countdown. */
    public boolean pendingRequest;

    public final ActivityResultLauncher projectionLauncher =
            registerForActivityResult(new ResultContract(2), new ScreenshotResultCallback(this, 0));
    public final ActivityResultLauncher folderLauncher =
            registerForActivityResult(new ResultContract(2), new ScreenshotResultCallback(this, 1));

    /**
     * Takes a screenshot, with the countdown or at once. The service starts directly when the
     * consent and the folder are there; otherwise this screen opens to ask for them.
     */
    public static void start(Context context, boolean countDown) {
        if (context == null) {
            return;
        }
        if (projectionData != null && isFolderReady(context)) {
            if (countDown) {
                ServiceScreenshot.startCountDownService(context);
            } else {
                ServiceScreenshot.startCapture(context, projectionData, false);
            }
            return;
        }
        Intent intent = new Intent(context, ActivityScreenshot.class);
        intent.putExtra("countDown", countDown);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /** Goes on with the capture once a consent or folder result came back. */
    public static void handleResult(ActivityScreenshot activity, boolean countDown) {
        start(activity.getApplicationContext(), countDown);
    }

    /** Tells the floating buttons that the capture ended, so they show again. */
    public static void notifyCaptureResult(Context context, boolean success) {
        ContextRegistry.sendFinishScreenshot(context);
    }

    /** A custom folder must still be writable; the other folders need nothing. */
    public static boolean isFolderReady(Context context) {
        if (!"TYPE_DIRECTORY_CUSTOM".equalsIgnoreCase(FeatureSettings.getScreenshotInstance().getFolderType())) {
            return true;
        }
        return AppHelper.isSafTreeWritable(context, ScreenshotPaths.getSaveDirectory());
    }

    @Override
    public String getScreenName() {
        return "Screenshot";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.act_screenshot);
        Intent intent = getIntent();
        if (intent != null && ACTION_FINISH.equalsIgnoreCase(intent.getAction())) {
            // Without the result page the saved image is shown in the result notification when that is chosen.
            String path = intent.getStringExtra("filePath");
            if (path != null && FeatureSettings.getScreenshotInstance().isResultInNotify()) {
                try (InputStream in = getContentResolver().openInputStream(
                        path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new File(path)))) {
                    AppHelper.showScreenshotNotification(path, BitmapFactory.decodeStream(in), this);
                } catch (Exception e) {
                    Logger3.error("ActivityScreenshot", e.getMessage());
                }
            }
            notifyCaptureResult(this, true);
            finish();
            return;
        }
        pendingRequest = intent != null && intent.getBooleanExtra("countDown", false);
        // Recreated after a configuration change while a request is open: wait for its result.
        if (savedInstanceState != null) {
            return;
        }
        if (!isFolderReady(this)) {
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            pick.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            folderLauncher.launch(pick);
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Activity.MEDIA_PROJECTION_SERVICE);
        if (manager == null) {
            notifyCaptureResult(this, false);
            finish();
            return;
        }
        projectionLauncher.launch(manager.createScreenCaptureIntent());
    }
}
