/*
 * Receives the loaded icon for a home-screen widget that is being configured, then finishes the
 * configure activity. On success the bitmap may be tinted, is scaled to the target size and is set
 * on the widget's views together with the click intent. The widget manager then updates the
 * widget, the button item is saved, and the activity returns OK with the widget id. On failure the
 * same steps run with the ic_unknown_icon_48 drawable.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityAppWidgetConfigure;

public final class WidgetIconTarget2 extends ImageViewTargetBase<Bitmap> {
    public final long lastUpdate;
    public final ButtonItem buttonItem;
    public final RemoteViews remoteViews;
    public final PendingIntent clickIntent;
    public final ActivityAppWidgetConfigure configureActivity;
    public final AppWidgetManager widgetManager;
    /**
     * The target width and height are the size the delivered bitmap is scaled to. They are kept
     * apart from the two sizes handed to the base constructor.
     */
    public final int targetWidth;
    public final int targetHeight;

    @Override // unnamed.ImageViewTargetBase
    public final void onResourceReady(Bitmap obj) {
        Bitmap resultImage = (Bitmap) obj;
        ButtonItem buttonItem = this.buttonItem;
        // Tinting comes before the size check, so it is the tinted bitmap that gets compared and
        // scaled.
        if (buttonItem.isIconColorEnabled()) {
            resultImage = AppHelper.tintBitmap(resultImage, buttonItem.getIconColor());
        }
        int width = resultImage.getWidth();
        int targetHeight = this.targetHeight;
        int targetWidth = this.targetWidth;
        Bitmap scaledImage;
        // Scaling is skipped only when both sides already match. A 96 by 96 bitmap with targets 96
        // and 96 is kept, while the same bitmap with targets 128 and 128 goes through
        // createScaledBitmap with filtering on.
        if (width == targetWidth && resultImage.getHeight() == targetHeight) {
            scaledImage = resultImage;
        } else {
            scaledImage = Bitmap.createScaledBitmap(resultImage, targetWidth, targetHeight, true);
        }
        ActivityAppWidgetConfigure configureActivity = this.configureActivity;
        // A null or recycled image skips the widget update, the save and the result, so the
        // activity finishes without setting OK.
        if (scaledImage != null && !scaledImage.isRecycled()) {
            // An unscaled image is copied before it is handed to the widget.
            Bitmap widgetImage = scaledImage == resultImage ? scaledImage.copy(scaledImage.getConfig(), scaledImage.isMutable()) : scaledImage;
            RemoteViews remoteViews = this.remoteViews;
            remoteViews.setImageViewBitmap(ResourceIds.screen_off_widget_icon, widgetImage);
            PendingIntent pendingIntent = this.clickIntent;
            remoteViews.setOnClickPendingIntent(ResourceIds.root_view, pendingIntent);
            this.widgetManager.updateAppWidget(configureActivity.appWidgetId, remoteViews);
            ActivityAppWidgetConfigure.saveWidgetButtonItem(configureActivity, buttonItem, this.lastUpdate);
            configureActivity.updateLoadingDialog(null, false);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("appWidgetId", configureActivity.appWidgetId);
            // -1 is Activity.RESULT_OK, and the widget id is returned in the "appWidgetId" extra.
            configureActivity.setResult(-1, resultIntent);
            configureActivity.finish();
            return;
        }
        configureActivity.finish();
    }

    @Override // unnamed.ImageViewTargetBase
    public final void onLoadFailed(Drawable drawable) {
        ActivityAppWidgetConfigure configureActivity = this.configureActivity;
        // Unlike the success path, the loading dialog closes before the widget updates. The item
        // is still saved and OK is still returned, so a failed load still completes configuration.
        configureActivity.updateLoadingDialog(null, false);
        RemoteViews remoteViews = this.remoteViews;
        remoteViews.setImageViewResource(ResourceIds.screen_off_widget_icon, DrawableIds.ic_unknown_icon_48);
        PendingIntent pendingIntent = this.clickIntent;
        remoteViews.setOnClickPendingIntent(ResourceIds.root_view, pendingIntent);
        this.widgetManager.updateAppWidget(configureActivity.appWidgetId, remoteViews);
        ActivityAppWidgetConfigure.saveWidgetButtonItem(configureActivity, this.buttonItem, this.lastUpdate);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("appWidgetId", configureActivity.appWidgetId);
        configureActivity.setResult(-1, resultIntent);
        configureActivity.finish();
    }

    @Override // unnamed.ImageViewTargetBase
    public final void onLoadCleared(Drawable drawable) {
    }

    public WidgetIconTarget2(ActivityAppWidgetConfigure activityAppWidgetConfigure, int i, int i2, RemoteViews remoteViews, PendingIntent pendingIntent, AppWidgetManager appWidgetManager, ButtonItem buttonItem, long j, int i3, int i4) {
        super(i, i2);
        this.configureActivity = activityAppWidgetConfigure;
        this.remoteViews = remoteViews;
        this.clickIntent = pendingIntent;
        this.widgetManager = appWidgetManager;
        this.buttonItem = buttonItem;
        this.lastUpdate = j;
        this.targetWidth = i3;
        this.targetHeight = i4;
    }
}
