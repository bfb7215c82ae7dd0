/*
 * Builds a home-screen shortcut for a button the user configures. onCreate opens
 * ActivityButtonSettings in shortcut-creation mode for a result. onActivityResult takes the
 * returned ButtonItem, builds its action intent and renders its icon with Glide into a square
 * bitmap that ShortcutLoadListener receives. A cancelled result, a missing item or an unsupported
 * icon source ends with RESULT_CANCELED.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvania.base.icon.ButtonIcon;
import com.obvania.buttonmaster.item.ButtonItem;

import java.io.File;

import unnamed.AppHelper;
import unnamed.SettingsProvider;
import unnamed.ThemeAttrIds;
import androidx.core.graphics.ColorUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import unnamed.IconTransform;
import unnamed.AppPreferences2;
import unnamed.ColorResources2;
import unnamed.ThemeColors;
import unnamed.ShortcutLoadListener;

public class ActivityAddCustomShortcut extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, ActivityButtonSettings.class);
        intent.putExtra("type", 3);
        intent.putExtra("isCreateShortcut", true);
        // Request code 1 is the only one that onActivityResult handles.
        startActivityForResult(intent, 1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                ButtonItem buttonItem = data.getParcelableExtra("buttonItem");
                if (buttonItem != null) {
                    // An empty label becomes a single space, so the shortcut name is never empty.
                    String shortcutName = TextUtils.isEmpty(buttonItem.getLabel()) ? " " : buttonItem.getLabel();
                    // Items whose custom id is 83 use the special action key. All others use the
                    // default action key.
                    int actionKey = buttonItem.getCustomId() == 83 ? SettingsProvider.getInstance().getSpecialActionKey() : SettingsProvider.getInstance().getDefaultActionKey();
                    Intent shortcutIntent = ActivityPerformActionHelper.buildActionIntent(this, 2008, buttonItem, actionKey, shortcutName);
                    boolean useLegacyMethod = false;
                    // The flag becomes true only on Android 8.0 (O) or later when
                    // AddHomeLegacyEnabled is off. It is handed unchanged to ShortcutLoadListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !AppPreferences2.instance.settings.preferences.getBoolean("AddHomeLegacyEnabled", false)) {
                        useLegacyMethod = true;
                    }
                    ButtonIcon buttonIcon = buttonItem.getOrCreateIcon(true);
                    // Source type 1 loads a drawable resource through the application context.
                    if (buttonIcon.sourceType == 1) {
                        float scale = getResources().getDisplayMetrics().density;
                        // This is the adaptive-icon canvas of 108 dp with a 72 dp inset. At
                        // density 2.0 that gives 216 px and 144 px.
                        int sizePx = (int) (108.0f * scale);
                        int insetPx = (int) (72.0f * scale);

                        int bgDefault = getColor(ColorResources2.shortcut_adaptive_bg_default);
                        int bgSurface = ThemeColors.resolveColor(this, ThemeAttrIds.colorSurface, bgDefault);
                        // With icon colour on, a light tint such as white (luminance 1.0, above
                        // 0.5) gets the theme surface colour as background, and a dark tint gets
                        // white. With icon colour off, the surface colour is always used.
                        int bgColor = buttonItem.isIconColorEnabled() ? (ColorUtils.calculateLuminance(buttonItem.getIconColor()) > 0.5d ? bgSurface : Color.WHITE) : bgSurface;

                        RequestBuilder<Bitmap> baseRequest = Glide.with(AppHelper.appContext).asBitmap();
                        var glideRequest = baseRequest
                                .load(Integer.valueOf(buttonIcon.iconResId))
                                .override(sizePx, sizePx)
                                .transform(new IconTransform(bgColor, buttonItem.getIconColor(), insetPx, buttonItem.isIconColorEnabled()));
                        glideRequest.into(new ShortcutLoadListener(this, useLegacyMethod, shortcutName, shortcutIntent, 0));
                        return;
                    }

                    // Types 102 and 105 load a custom icon from a file, and 105 reads from the GIF
                    // icon path. The background is chosen from the tint, and the tint is white
                    // when icon colour is off.
                    if (buttonIcon.sourceType == 102 || buttonIcon.sourceType == 105) {
                        float scale = getResources().getDisplayMetrics().density;
                        int sizePx = (int) (108.0f * scale);
                        int insetPx = (int) (72.0f * scale);
                        int bgDefault = getColor(ColorResources2.shortcut_adaptive_bg_default);
                        int bgSurface = ThemeColors.resolveColor(this, ThemeAttrIds.colorSurface, bgDefault);
                        int tintColor = buttonItem.isIconColorEnabled() ? buttonItem.getIconColor() : Color.WHITE;
                        int bgColor = ColorUtils.calculateLuminance(tintColor) > 0.5d ? bgSurface : Color.WHITE;
                        String customIconPath;
                        if (buttonIcon.sourceType == 105) {
                            customIconPath = AppHelper.getCustomGifIconPath(buttonIcon.key, this);
                        } else {
                            customIconPath = AppHelper.getCustomIconPath(buttonIcon.key, this);
                        }
                        // The loading dialog is shown before the asynchronous file load that
                        // ShortcutLoadListener completes.
                        updateLoadingDialog(null, true);
                        var glideRequest = Glide.with(this)
                                .asBitmap().load(new File(customIconPath))
                                .override(sizePx, sizePx)
                                .transform(new IconTransform(bgColor, buttonItem.getIconColor(), insetPx, buttonItem.isIconColorEnabled()));
                        glideRequest.into(new ShortcutLoadListener(this, useLegacyMethod, shortcutName, shortcutIntent, 1));
                        return;
                    }

                    // Any other icon source cancels, so the caller gets no shortcut.
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
            }

            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * With a null intent2, this creates a new intent that carries the legacy INSTALL_SHORTCUT
     * action. Otherwise it adds the name, target and icon extras to the given intent and leaves
     * its action unchanged.
     */
    public static Intent buildShortcutIntent(ActivityAddCustomShortcut activity, Intent intent, String shortcutName, Intent intent2, Bitmap bitmap) {
        Intent result = intent2 != null ? intent2 : new Intent();
        result.putExtra("android.intent.extra.shortcut.INTENT", intent);
        result.putExtra("android.intent.extra.shortcut.NAME", shortcutName);
        result.putExtra("android.intent.extra.shortcut.ICON", bitmap);
        if (intent2 == null)
            result.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        return result;
    }

}
