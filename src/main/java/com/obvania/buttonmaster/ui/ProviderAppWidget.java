/*
 * Refreshes home-screen app widgets that each run one stored button action. For every widget id,
 * onUpdate parses the ButtonItem saved as JSON under that id in the AppWidgetButtonItem
 * preferences and reads an optional quick-menu id from AppWidgetMenuId. Icons from a resource or a
 * custom file are loaded by Glide into a WidgetIconTarget given the same values applyWidgetBitmap
 * takes, and the loop skips its own update for that widget; otherwise it builds the RemoteViews
 * itself. Both paths get their click PendingIntent from createActionPendingIntent, keyed by widget
 * id.
 */
package com.obvania.buttonmaster.ui;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceLockTouchScreen;

import java.io.File;
import java.util.Map;

import unnamed.AppHelper;
import unnamed.AdSdkAdapter;
import unnamed.DimenIds;
import unnamed.DrawableIds;
import unnamed.GsonHolder;
import unnamed.LayoutRes;
import unnamed.ResourceIds;
import unnamed.WidgetIconTarget;

public class ProviderAppWidget extends AppWidgetProvider {

    /**
     * Tints the loaded bitmap when the item asks for it, scales it to imageWidth by imageHeight,
     * and pushes a new app_widget_s layout with that image and the click intent to this widget. A
     * null bitmap after tinting, or a recycled one, ends the method without updating the widget.
     */
    public static void applyWidgetBitmap(final ProviderAppWidget fThis, final Context c, final AppWidgetManager appWidgetManager, final int appWidgetId, final Bitmap icon, final ButtonItem item, final int imageWidth, final int imageHeight, final int customId, final int type, final String pkgName, final long quickMenuId, final String actName) {
        Bitmap widgetIcon = icon;

        if (item.isIconColorEnabled()) {
            widgetIcon = AppHelper.tintBitmap(icon, item.getIconColor());
        }

        if (widgetIcon != null) {
            final Bitmap tintedIcon = widgetIcon;

            // Only resized when a dimension differs, for example a 96x96 bitmap for a 48x48 slot.
            if (imageWidth != widgetIcon.getWidth() || imageHeight != widgetIcon.getHeight()) {
                widgetIcon = Bitmap.createScaledBitmap(widgetIcon, imageWidth, imageHeight, true);
            }

            if (!widgetIcon.isRecycled()) {
                // When no scaling happened the bitmap is still the tinted or passed-in object, so
                // it is copied and the widget gets its own bitmap; a scaled bitmap is already
                // separate, and a null config skips the copy.
                if (widgetIcon == tintedIcon && widgetIcon.getConfig() != null) {
                    widgetIcon = widgetIcon.copy(widgetIcon.getConfig(), widgetIcon.isMutable());
                }
            } else {
                return;
            }
        } else {
            return;
        }

        // A fresh RemoteViews replaces the whole widget layout, so the image and the click intent
        // are both set before updateAppWidget.
        final RemoteViews widgetView = new RemoteViews(c.getPackageName(), LayoutRes.app_widget_s);

        widgetView.setImageViewBitmap(ResourceIds.screen_off_widget_icon, widgetIcon);

        {
            final PendingIntent pi = createActionPendingIntent( c, appWidgetId, type, customId, pkgName, actName, quickMenuId, item.getArgLong());

            widgetView.setOnClickPendingIntent(ResourceIds.root_view, pi);
        }

        appWidgetManager.updateAppWidget(appWidgetId, widgetView);
    }

    /**
     * appWidgetId is the request code, so each widget keeps its own PendingIntent and extras.
     * FLAG_CANCEL_CURRENT replaces any earlier intent, so rebuilt extras take effect.
     */
    public static PendingIntent createActionPendingIntent(final Context c, final int appWidgetId, final int type, final int customId, final String pkgName, final String actName, final long quickMenuId, final long buttonArgLong) {
        final PendingIntent finalPendingIntent;

        // Action 21 is handled by the lock-touch-screen service instead of the helper activity
        if (customId == 21) {
            // getForegroundService exists only from Android O; earlier versions start the service
            // through getService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                finalPendingIntent = PendingIntent.getForegroundService(c, appWidgetId, ServiceLockTouchScreen.createIntent(), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                finalPendingIntent = PendingIntent.getService(c, appWidgetId, ServiceLockTouchScreen.createIntent(), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        } else {
            final Intent intent = new Intent(c, ActivityPerformActionHelper.class);

            intent.setAction(Intent.ACTION_VIEW);
            // These extras tell ActivityPerformActionHelper which action to run; fromType,
            // fromTitle and fromFbButtonId are the same fixed values for every widget.
            intent.putExtra("fromType", 2008);
            intent.putExtra("actionType",type);
            intent.putExtra("actionId", customId);
            intent.putExtra("pkgName", pkgName);
            intent.putExtra("quickMenuId", quickMenuId);
            intent.putExtra("fromTitle", "");
            intent.putExtra("actName", actName);
            intent.putExtra("buttonArgLong", buttonArgLong);
            intent.putExtra("fromFbButtonId", 0);

            // FLAG_IMMUTABLE means whoever fires the intent cannot alter these extras.
            final int pendingIntentFlags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            final Bundle bundle;

            // Actions 1 and 83 open without a transition animation
            if (customId == 1) {
                bundle = ActivityOptions.makeCustomAnimation(c, 0, 0).toBundle();
            } else if (customId == 83) {
                bundle = ActivityOptions.makeCustomAnimation(c, 0, 0).toBundle();
            } else {
                bundle = null;
            }

            // The options bundle, null for every other action, is applied when the activity is
            // started from this intent.
            finalPendingIntent = PendingIntent.getActivity(c, appWidgetId, intent, pendingIntentFlags, bundle);
        }

        return finalPendingIntent;
    }

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // A null id array ends the update; an empty one just runs no iterations.
        if (appWidgetIds == null) {
            return;
        }

        final SharedPreferences wbi_sp = context.getSharedPreferences("AppWidgetButtonItem", Context.MODE_PRIVATE);
        final SharedPreferences wmi_sp = context.getSharedPreferences("AppWidgetMenuId", Context.MODE_PRIVATE);
        final Map<String, ?> wbi_all = wbi_sp.getAll();
        final Map<String, ?> wmi_all = wmi_sp.getAll();
        final int N = appWidgetIds.length;

        // Without stored button items nothing is drawn; missing quick-menu ids are tolerated below
        // and give 0.
        if (wbi_all == null) {
            return;
        }

        for (int i = 0; i < N; i++) {
            final int appWidgetId = appWidgetIds[i];
            ButtonItem wmi_json = null;
            final Object wbi_json = wbi_all.get(String.valueOf(appWidgetId));
            final int iconSize = context.getResources().getDimensionPixelSize(DimenIds.launcher_icon_size);

            // Any exception is swallowed: if it comes from parsing, wmi_json stays null and this
            // widget is skipped; if it comes later, the parsed item is still drawn. A null parse
            // result is replaced by a blank item from createBlankItem(11, -1).
            try {
                wmi_json = (ButtonItem) GsonHolder.getInstance().fromJson(ButtonItem.class, (String) wbi_json);

                if (wmi_json == null) {
                    wmi_json = ButtonItem.createBlankItem(11, -1);
                }

                final ButtonIcon item = wmi_json.getOrCreateIcon(true);

                // Built-in icons store a key; resolve it to the current resource id
                if (item != null) {
                    if (item.sourceType == 1) {
                        wmi_json.getCustomIcon().iconResId = AdSdkAdapter.getInstance().loadButtonIcon(item.key, AppHelper.appContext).iconResId;
                    }
                }
            } catch (Exception ignored) {
            }

            if (wmi_json != null) {
                final ButtonItem wmi = wmi_json;
                final long wmi_id;

                if (wmi_all != null) {
                    final Object wmi_id_obj = wmi_all.get(String.valueOf(appWidgetId));

                    // Only a Long is accepted; a missing key or a value of another type gives 0.
                    if (wmi_id_obj instanceof Long) {
                        wmi_id = (Long) wmi_id_obj;
                    } else {
                        wmi_id = 0;
                    }
                } else {
                    wmi_id = 0;
                }

                final int custom_id = wmi.getCustomId();
                final int type = wmi.getType();
                final String pkgName = wmi.getPackageName();
                final String actName = wmi.getComponentClassName();
                final RemoteViews widgetView = new RemoteViews(context.getPackageName(), LayoutRes.app_widget_s);
                final ButtonIcon wmi_icon = wmi.getOrCreateIcon(true);

                if (wmi_icon != null) {
                    final int iconSizeWithScale;

                    {
                        // scale is a percentage of the launcher icon size, truncated to int and
                        // kept at least 1 px: iconSize 144 with scale 50 gives 72, and scale 0
                        // gives 1.
                        final int value = (int) (iconSize * wmi_icon.scale / 100.0f);
                        iconSizeWithScale = value > 0 ? value : 1;
                    }

                    if (wmi_icon.sourceType == 1) {
                        Glide.with(context).asBitmap().load(wmi_icon.iconResId)
                                .into(new WidgetIconTarget(this, iconSizeWithScale, iconSizeWithScale, appWidgetId, context, type, custom_id, pkgName, actName, wmi_id, wmi, appWidgetManager, iconSizeWithScale, iconSizeWithScale, 0));
                        // continue leaves the update to the Glide target; this RemoteViews and the
                        // click intent below are not used for this widget.
                        continue;
                    } else if (wmi_icon.sourceType == 102 || wmi_icon.sourceType == 3 || wmi_icon.sourceType == 4 || wmi_icon.sourceType == 105) {
                        final int _height, _width;

                        // Types 4 and 3 use a stretched bounding box scaled by density
                        if (wmi.getOrCreateIcon(true).sourceType == 4) {
                            // With density 2 and scale 100, type 4 gives a 10x128 box and type 3 a
                            // 128x10 box.
                            _width = (int) ((5.0f * AppHelper.getDensity()) * wmi.getOrCreateIcon(true).scale / 100.0f);
                            _height = (int) ((64.0f * AppHelper.getDensity()) * wmi.getOrCreateIcon(true).scale / 100.0f);
                        } else if (wmi.getOrCreateIcon(true).sourceType == 3) {
                            _width = (int) ((64.0f * AppHelper.getDensity()) * wmi.getOrCreateIcon(true).scale / 100.0f);
                            _height = (int) ((5.0f * AppHelper.getDensity()) * wmi.getOrCreateIcon(true).scale / 100.0f);
                        } else {
                            _width = iconSizeWithScale;
                            _height = iconSizeWithScale;
                        }

                        final String iconPath;

                        // Source type 105 reads its file from the GIF icon path and the others
                        // from the custom icon path, both looked up by the icon key.
                        if (wmi_icon.sourceType == 105) {
                            iconPath = AppHelper.getCustomGifIconPath(wmi_icon.key, context);
                        } else {
                            iconPath = AppHelper.getCustomIconPath(wmi_icon.key, context);
                        }

                        Glide.with(context).asBitmap().load(new File(iconPath))
                                .into(new WidgetIconTarget(this, _width, _height, appWidgetId, context, type, custom_id, pkgName, actName, wmi_id, wmi, appWidgetManager, _width, _height, 1));
                        continue;
                    }
                } else {
                    widgetView.setImageViewResource(ResourceIds.screen_off_widget_icon, DrawableIds.ic_unknown_icon_48);
                }

                {
                    // Reached when there is no icon, which shows the placeholder set above, or for
                    // a source type outside both Glide branches, which leaves the image unset.
                    final PendingIntent pi = createActionPendingIntent(context, appWidgetId, type, custom_id, pkgName, actName, wmi_id, wmi.getArgLong());

                    widgetView.setOnClickPendingIntent(ResourceIds.root_view, pi);
                }

                appWidgetManager.updateAppWidget(appWidgetId, widgetView);
            }
        }
    }
}
