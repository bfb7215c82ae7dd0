/*
 * Image-load target for one home-screen widget button, carrying everything needed to rebuild that
 * widget's views. On success the bitmap goes to ProviderAppWidget.applyWidgetBitmap, either on the
 * application's executor through WidgetBitmapTask or directly when the application context is not
 * MainApplication. On failure it builds fallback RemoteViews with an unknown icon and the same
 * click action, then pushes them through AppWidgetManager.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.MainApplication;
import com.obvania.buttonmaster.ui.ProviderAppWidget;

public final class WidgetIconTarget extends ImageViewTargetBase<Bitmap> {

    public final Context context;

    public final ButtonItem item;

    public final int appWidgetId;

    /**
     * Passed unchanged into the click PendingIntent and into applyWidgetBitmap, as are index,
     * label, subtitle and itemId.
     */
    public final int flags;
    public final AppWidgetManager manager;

    /**
     * Size passed to applyWidgetBitmap, separate from the width and height given to the
     * superclass.
     */
    public final int targetWidth;
    public final int targetHeight;

    public final int index;
    public final long itemId;

    public final String label;
    public final String subtitle;

    public final ProviderAppWidget widget;

    /**
     * Decides the tag given to WidgetBitmapTask: 0 for mode 0, 1 for any other value.
     */
    public final int mode;

    public WidgetIconTarget(
            ProviderAppWidget provider,
            int width,
            int height,
            int appWidgetId,
            Context context,
            int flags,
            int index,
            String label,
            String subtitle,
            long itemId,
            ButtonItem item,
            AppWidgetManager appWidgetManager,
            int targetWidth,
            int targetHeight,
            int mode) {
        // width and height go to the base target; the other values are kept for the callbacks.
        super(width, height);
        this.mode = mode;
        this.widget = provider;
        this.appWidgetId = appWidgetId;
        this.context = context;
        this.flags = flags;
        this.index = index;
        this.label = label;
        this.subtitle = subtitle;
        this.itemId = itemId;
        this.item = item;
        this.manager = appWidgetManager;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    private final void onClearedPrimary(Drawable drawable) {}

    private final void onClearedSecondary(Drawable drawable) {}

    /**
     * No widget update is made when the load is cleared.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        int mode = this.mode;
    }

    @Override
    public final void onResourceReady(Bitmap object) {
        switch (mode) {
            case 0: {
                Bitmap bitmap = (Bitmap) object;
                Context ctx = this.context;
                Context applicationContext = ctx.getApplicationContext();
                // Only MainApplication exposes the executor; the task's last argument is 0 here
                // and 1 in the default branch.
                if (applicationContext instanceof MainApplication) {
                    ((MainApplication) applicationContext).getExecutorService()
                            .submit(new WidgetBitmapTask(this, ctx, manager, appWidgetId, bitmap, item, targetWidth, targetHeight, index, flags, label, itemId, subtitle, 0));
                } else {
                    // Without that executor the bitmap is applied on the calling thread.
                    ProviderAppWidget.applyWidgetBitmap(widget, ctx, manager, appWidgetId, bitmap, item, targetWidth, targetHeight, index, flags, label, itemId, subtitle);
                }
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap) object;
                Context ctx = this.context;
                Context applicationContext = ctx.getApplicationContext();
                if (applicationContext instanceof MainApplication) {
                    ((MainApplication) applicationContext).getExecutorService()
                            .submit(new WidgetBitmapTask(this, ctx, manager, appWidgetId, bitmap, item, targetWidth, targetHeight, index, flags, label, itemId, subtitle, 1));
                } else {
                    ProviderAppWidget.applyWidgetBitmap(widget, ctx, manager, appWidgetId, bitmap, item, targetWidth, targetHeight, index, flags, label, itemId, subtitle);
                }
                return;
            }
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        // Both branches do the same work.
        switch (mode) {
            case 0: {
                Context ctx = this.context;
                // The fallback layout shows the unknown icon in place of the loaded bitmap.
                RemoteViews views = new RemoteViews(ctx.getPackageName(), LayoutRes.app_widget_s);
                views.setImageViewResource(IdRes.screen_off_widget_icon, DrawableIds.ic_unknown_icon_48);
                long id = this.itemId;
                long argLong = this.item.getArgLong();
                // The click action is rebuilt from the stored fields and the item's getArgLong
                // value, so tapping still works after a failed load.
                PendingIntent pI2 = ProviderAppWidget.createActionPendingIntent(ctx, appWidgetId, flags, index, label, subtitle, id, argLong);
                views.setOnClickPendingIntent(IdRes.root_view, pI2);
                // Replaces the whole view set of this widget id.
                this.manager.updateAppWidget(this.appWidgetId, views);
                return;
            }
            default: {
                Context ctx = this.context;
                RemoteViews views = new RemoteViews(ctx.getPackageName(), LayoutRes.app_widget_s);
                views.setImageViewResource(IdRes.screen_off_widget_icon, DrawableIds.ic_unknown_icon_48);
                long id = this.itemId;
                long argLong = this.item.getArgLong();
                PendingIntent pI2 = ProviderAppWidget.createActionPendingIntent(ctx, appWidgetId, flags, index, label, subtitle, id, argLong);
                views.setOnClickPendingIntent(IdRes.root_view, pI2);
                this.manager.updateAppWidget(this.appWidgetId, views);
                return;
            }
        }
    }

}
