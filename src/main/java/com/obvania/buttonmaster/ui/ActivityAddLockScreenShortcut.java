/*
 * Answers a launcher's create-shortcut request with a lock-screen shortcut and finishes
 * immediately. The target intent carries the LOCK_SCREEN action and is limited to this package. On
 * Android 14 or later the result starts from AppHelper.createShortcutIntent, and in every case the
 * legacy name, target and icon-resource extras are added before RESULT_OK is set.
 */
package com.obvania.buttonmaster.ui;

import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;

import unnamed.AppHelper;
import unnamed.StringResourceIds;
import unnamed.LauncherIconIds;

public class ActivityAddLockScreenShortcut extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent shortcutIntent = new Intent();
        shortcutIntent.setPackage(getPackageName());
        shortcutIntent.setAction("com.obvania.buttonmaster.action.LOCK_SCREEN");

        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? AppHelper.createShortcutIntent(this, getResources().getString(StringResourceIds.lec_lock_screen), Icon.createWithResource(this, LauncherIconIds.ic_launcher_lock), shortcutIntent) : null;
        // Below Android 14, or when the helper returns null, a plain intent carries only the
        // legacy extras.
        if (intent == null)
            intent = new Intent();

        intent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
        intent.putExtra("android.intent.extra.shortcut.NAME", getResources().getString(StringResourceIds.lec_lock_screen));
        intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(this, LauncherIconIds.ic_launcher_lock));
        setResult(RESULT_OK, intent);
        finish();
    }
}
