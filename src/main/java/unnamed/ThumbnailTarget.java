package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvania.buttonmaster.screenrecorder.ActivityRecordScreen;

import java.io.File;

/**
 * Receives the first frame of a finished recording, sized to fit a notification picture. When the
 * result goes to the notification, it posts one showing the frame that opens the video; the
 * recorder screen then closes, also when no frame could be read.
 */
public final class ThumbnailTarget extends CustomTarget<Bitmap> {
    public static final int NOTIFICATION_ID = 2001;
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
            postResultNotification(activity.getApplicationContext(), resource);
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

    private void postResultNotification(Context context, Bitmap frame) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        String channelId = "channel_screen_record_result";
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(AppHelper.createNotificationChannel(context, channelId));
        }
        Uri video = filePath.startsWith("content://") ? Uri.parse(filePath)
                : FileProvider.getUriForFile(context, context.getPackageName() + ".file.provider", new File(filePath));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(video, "video/mp4")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent open = PendingIntent.getActivity(context, NOTIFICATION_ID, view,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(DrawableIds2.ic_notification)
                .setContentTitle(context.getString(StringResourceIds.lec_title_record_screen))
                .setContentText(context.getString(StringResourceIds.lec_recorded_screen_result_after_stop))
                .setLargeIcon(frame)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(frame))
                .setContentIntent(open)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
