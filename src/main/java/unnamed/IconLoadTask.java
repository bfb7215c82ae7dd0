package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads one app picker row's icon off the main thread (kind 1): the activity's icon when the
 * entry names a class, else the app's. The icon is cached under key and shown only if the
 * image view still waits for that key (rows are recycled while loading).
 */
public final class IconLoadTask implements Runnable {
    public final Context context;
    public final OptionItem item;
    public final AppListAdapter adapter;
    public final String key;
    public final View row;
    public final ImageView imageView;
    public final int kind;

    public IconLoadTask(Context context, OptionItem item, AppListAdapter adapter, String key, View row, ImageView imageView, int kind) {
        this.context = context;
        this.item = item;
        this.adapter = adapter;
        this.key = key;
        this.row = row;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void run() {
        PackageManager pm = context.getPackageManager();
        Drawable icon = null;
        try {
            if (item.className != null && !item.className.isEmpty()) {
                icon = pm.getActivityIcon(new ComponentName(item.packageName, item.className));
            } else if (item.packageName != null) {
                icon = pm.getApplicationIcon(item.packageName);
            }
        } catch (Exception ignored) {
            // An app removed meanwhile keeps the placeholder icon.
        }
        if (icon == null) {
            return;
        }
        adapter.iconCache.put(key, icon);
        final Drawable loaded = icon;
        row.post(() -> {
            if (key.equals(imageView.getTag())) {
                imageView.setImageDrawable(loaded);
            }
        });
    }
}
