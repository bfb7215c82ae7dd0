/*
 * Configures a home-screen widget for one button. onCreate first reports cancellation for the
 * widget id, then opens ActivityButtonSettings (type 3, isWidget) with request code 1. When that
 * returns a ButtonItem, onActivityResult builds the PendingIntent the widget will fire, sizes the
 * icon and loads it with Glide. WidgetIconTarget2 receives the RemoteViews, PendingIntent, manager
 * and sizes. saveWidgetButtonItem keeps two SharedPreferences files keyed by widget id, one
 * holding the item as Gson JSON and one the menu id. It prunes ids that no longer belong to a
 * ProviderAppWidget.
 */
package com.obvania.buttonmaster.ui;

import com.bumptech.glide.Glide;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

import java.io.File;
import java.util.Map;
import java.util.Set;

import unnamed.AppHelper;
import unnamed.DimenIds;
import unnamed.GsonHolder;
import unnamed.LayoutRes;
import unnamed.Logger3;
import unnamed.SettingsProvider;
import unnamed.WidgetIconTarget;
import unnamed.WidgetIconTarget2;

public class ActivityAppWidgetConfigure extends BaseActivity {
    /**
     * 0 is also AppWidgetManager.INVALID_APPWIDGET_ID, so a missing extra makes onCreate finish at
     * once.
     */
    public int appWidgetId = 0;

    /**
     * Both files are rebuilt from scratch: all old entries are read, both editors are cleared, and
     * only keys matching a live widget id are copied back. For example, stored keys "5" and "7"
     * with live ids [7, 9] while configuring 9 keep 7, add 9 and drop 5. If either getAll or
     * getAppWidgetIds returns null, nothing is applied.
     */
    public static void saveWidgetButtonItem(ActivityAppWidgetConfigure configure, ButtonItem item, long menuId) {
        AppWidgetManager manager = AppWidgetManager.getInstance(configure);
        SharedPreferences menuIdPrefs = configure.getSharedPreferences("AppWidgetMenuId", 0);
        SharedPreferences buttonItemPrefs = configure.getSharedPreferences("AppWidgetButtonItem", 0);
        SharedPreferences.Editor menuIdEditor = menuIdPrefs.edit();
        SharedPreferences.Editor buttonItemEditor = buttonItemPrefs.edit();
        Map buttonItems = buttonItemPrefs.getAll();
        Map menuIds = menuIdPrefs.getAll();
        buttonItemEditor.clear();
        menuIdEditor.clear();
        int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(configure, ProviderAppWidget.class));
        if (buttonItems != null && appWidgetIds != null) {
            // Keep only the stored entries of widgets that still exist
            for (Map.Entry entry : (Set<Map.Entry>) buttonItems.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (key instanceof String && value instanceof String) {
                    String widgetKey = (String) key;
                    for (int id : appWidgetIds) {
                        // Keys are parsed as decimal widget ids with Integer.parseInt.
                        if (id == Integer.parseInt(widgetKey)) {
                            buttonItemEditor.putString(widgetKey, (String) value);
                            if (menuIds != null) {
                                Object storedMenuId = menuIds.get(widgetKey);
                                // A menu id is carried over only when it was stored as a Long.
                                if (storedMenuId instanceof Long) {
                                    menuIdEditor.putLong(widgetKey, (Long) storedMenuId);
                                }
                            }
                        }
                    }
                }
            }
            // The current widget is written after the loop, so it replaces any kept entry under
            // the same key.
            buttonItemEditor.putString(String.valueOf(configure.appWidgetId), ((Gson) GsonHolder.getInstance().gson).toJson(item));
            buttonItemEditor.apply();
            menuIdEditor.putLong(String.valueOf(configure.appWidgetId), menuId);
            menuIdEditor.apply();
        }
    }

    @Override
    public final boolean isAccBtnSettings() {
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the settings screen started in onCreate.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // RESULT_OK without data finishes the activity. Data without a "buttonItem" extra
                // returns and leaves the activity open.
                if (data == null) {
                    finish();
                    return;
                }
                ButtonItem target = data.getParcelableExtra("buttonItem");
                if (target == null) return;

                AppWidgetManager manager = AppWidgetManager.getInstance(this);

                int builtinId = target.getCustomId();
                // Custom id 1 takes SettingsProvider item id A, 83 takes item id B, and every
                // other id gets -1.
                final long builtinIconResId = builtinId == 1 ? SettingsProvider.getInstance().getItemIdA() :
                        builtinId == 83 ? SettingsProvider.getInstance().getItemIdB() : -1;
                final PendingIntent sender;
                // Custom id 21 targets ServiceLockTouchScreen directly. From API 26 it uses
                // getForegroundService, which requires the service to enter the foreground. Using
                // appWidgetId as the request code keeps each widget's PendingIntent distinct, and
                // FLAG_CANCEL_CURRENT replaces the earlier one for the same widget.
                if (builtinId == 21) {
	                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		                sender = PendingIntent.getForegroundService(
				                this,
				                appWidgetId,
				                ServiceLockTouchScreen.createIntent(),
				                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	                } else {
		                sender = PendingIntent.getService(
				                this,
				                appWidgetId,
				                ServiceLockTouchScreen.createIntent(),
				                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	                }
                } else {
	                // Only ids 1 and 83 launch with a zero-animation options bundle.
	                final Bundle options = (builtinId == 1 || builtinId == 83) ?
			                ActivityOptions.makeCustomAnimation(this, 0, 0).toBundle() : null;
	                sender = PendingIntent.getActivity(
                            this,
                            appWidgetId,
                            ActivityPerformActionHelper.buildActionIntent(this, 2008, target, builtinIconResId, ""),
                            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE,
                            options);
                }

                // Icon side = launcher_icon_size in pixels × icon scale / 100. For example, 192 px
                // at scale 75 gives 144. A result of zero or less is raised to 1.
                int widgetSize = (int) (getResources().getDimensionPixelSize(DimenIds.launcher_icon_size) * target.getOrCreateIcon(true).scale / 100.0f);
                if (widgetSize <= 0) widgetSize = 1;

                final RemoteViews views = new RemoteViews(getPackageName(), LayoutRes.app_widget_s);

                int iconType = target.getOrCreateIcon(true).sourceType;
                // Source type 1 loads iconResId. Types 102, 4, 3 and 105 load a stored icon file,
                // using the GIF path for 105. Other types start no load.
                if (iconType == 1) {
                    // The loading dialog is shown before the asynchronous Glide load begins.
                    updateLoadingDialog(null, true);
                    Glide.with(this).asBitmap().load(target.getOrCreateIcon(true).iconResId)
                            .into(new WidgetIconTarget2(this, widgetSize, widgetSize, views, sender, manager, target, builtinIconResId, widgetSize, widgetSize));

                } else if (target.getOrCreateIcon(true).sourceType == 102
                        || target.getOrCreateIcon(true).sourceType == 4
                        || target.getOrCreateIcon(true).sourceType == 3
                        || target.getOrCreateIcon(true).sourceType == 105) {
                    int width = widgetSize;
                    int height = widgetSize;
                    // Type 4 uses a 5 dp × 64 dp box and type 3 a 64 dp × 5 dp box, both scaled.
                    // For example, density 2 at scale 100 gives 10 × 128 px for type 4.
                    if (target.getOrCreateIcon(true).sourceType == 4) {
                        width = (int) ((AppHelper.getDensity() * 5.0f) * target.getOrCreateIcon(true).scale / 100);
                        height = (int) ((64.0f * AppHelper.getDensity()) * target.getOrCreateIcon(true).scale / 100);
                    } else if (target.getOrCreateIcon(true).sourceType == 3) {
                        width = (int) ((AppHelper.getDensity() * 64.0f) * target.getOrCreateIcon(true).scale / 100);
                        height = (int) ((5.0f * AppHelper.getDensity()) * target.getOrCreateIcon(true).scale / 100);
                    }
                    updateLoadingDialog(null, true);
                    String recentImgFile = target.getOrCreateIcon(true).sourceType == 105 ?
                            AppHelper.getCustomGifIconPath(target.getOrCreateIcon(true).key, this) :
                            AppHelper.getCustomIconPath(target.getOrCreateIcon(true).key, this);

                    Glide.with(this).asBitmap().load(new File(recentImgFile))
                            .into(new WidgetIconTarget2(this, width, height, views, sender, manager, target, builtinIconResId, width, height));
                }
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this.appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
		}

		// The cancelled result is set before anything else, so leaving early reports cancellation
		// to the widget host with this id.
		setResult(RESULT_CANCELED, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, this.appWidgetId));
		if (this.appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			Logger3.log("ActivityAppWidgetConfigure", "onCreate invalid app widget id");
			finish();
			return;
		}
		Intent intent = new Intent(this, ActivityButtonSettings.class);
		intent.putExtra("type", 3);
		intent.putExtra("isWidget", true);
		startActivityForResult(intent, 1);
	}

}
