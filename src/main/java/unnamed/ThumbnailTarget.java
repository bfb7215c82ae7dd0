package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvania.buttonmaster.screenrecorder.ActivityRecordScreen;

/**
 * Receives the first frame of a finished recording, sized to fit a notification picture. When the
 * result goes to the notification, AppHelper.showScreenRecordNotification posts it with the frame;
 * the recorder screen then closes, also when no frame could be read.
 */
public final class ThumbnailTarget extends CustomTarget<Bitmap> {
    public final ActivityRecordScreen activity;
    public final String filePath;
    public final int kind;

    public ThumbnailTarget(ActivityRecordScreen activity, int width, int height, String filePath, int kind) {
        super(width, height);
        this.activity = activity;
        this.filePath = filePath;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (ScreenSettings.getRecordScreenSettings().isResultInNotify()) {
            AppHelper.showScreenRecordNotification(filePath, resource, activity.getApplicationContext());
        }
        activity.finish();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        activity.finish();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
