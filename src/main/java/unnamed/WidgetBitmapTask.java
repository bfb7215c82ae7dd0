package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ProviderAppWidget;

/**
 * Applies a widget's loaded icon off the main thread (on the application's executor): the bitmap
 * and the widget's click action go to ProviderAppWidget.applyWidgetBitmap. mode tells the
 * built-in icon (0) from a custom or GIF icon file (1); both are applied the same way.
 */
public final class WidgetBitmapTask implements Runnable {
    public final WidgetIconTarget target;
    public final Context context;
    public final AppWidgetManager manager;
    public final int appWidgetId;
    public final Bitmap bitmap;
    public final ButtonItem item;
    public final int width;
    public final int height;
    public final int customId;
    public final int type;
    public final String pkgName;
    public final long quickMenuId;
    public final String actName;
    public final int mode;

    public WidgetBitmapTask(WidgetIconTarget target, Context context, AppWidgetManager manager, int appWidgetId, Bitmap bitmap,
            ButtonItem item, int width, int height, int customId, int type, String pkgName, long quickMenuId, String actName, int mode) {
        this.target = target;
        this.context = context;
        this.manager = manager;
        this.appWidgetId = appWidgetId;
        this.bitmap = bitmap;
        this.item = item;
        this.width = width;
        this.height = height;
        this.customId = customId;
        this.type = type;
        this.pkgName = pkgName;
        this.quickMenuId = quickMenuId;
        this.actName = actName;
        this.mode = mode;
    }

    @Override
    public void run() {
        ProviderAppWidget.applyWidgetBitmap(target.widget, context, manager, appWidgetId, bitmap, item, width, height,
                customId, type, pkgName, quickMenuId, actName);
    }
}
