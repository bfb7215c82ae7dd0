/*
 * Turns the result of a bitmap load into the answer of the shortcut-creation activity, so the
 * launcher hears back whether the load succeeds or fails. On success it builds a result intent by
 * one of two routes, sets RESULT_OK and finishes. On failure it sets RESULT_CANCELED and finishes
 * without a shortcut.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvania.buttonmaster.ui.ActivityAddCustomShortcut;

/**
 * Receives the shortcut icon loaded by ActivityAddCustomShortcut and answers the launcher's
 * create-shortcut request with it: through ShortcutManagerCompat when useShortcutManager is set
 * (Android 8.0+), else with the legacy shortcut extras. Kind 1 loads showed a loading dialog,
 * which is closed here.
 */
public final class ShortcutLoadListener extends CustomTarget<Bitmap> {
    public final ActivityAddCustomShortcut activity;
    public final boolean useShortcutManager;
    public final String shortcutName;
    public final Intent shortcutIntent;
    public final int kind;

    public ShortcutLoadListener(ActivityAddCustomShortcut activity, boolean useShortcutManager, String shortcutName, Intent shortcutIntent, int kind) {
        this.activity = activity;
        this.useShortcutManager = useShortcutManager;
        this.shortcutName = shortcutName;
        this.shortcutIntent = shortcutIntent;
        this.kind = kind;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
        if (kind == 1) {
            activity.updateLoadingDialog(null, false);
        }
        Intent result;
        if (useShortcutManager) {
            // The id is custom_ followed by the current millisecond count, so shortcuts made at
            // different moments get different ids.
            ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(activity, "custom_" + System.currentTimeMillis())
                    .setShortLabel(shortcutName)
                    .setIntent(shortcutIntent)
                    .setIcon(IconCompat.createWithAdaptiveBitmap(bitmap))
                    .build();
            result = ShortcutManagerCompat.createShortcutResultIntent(activity, info);
        } else {
            // The legacy route fills a fresh Intent with the shortcut's target intent, its name
            // and the bitmap.
            result = ActivityAddCustomShortcut.buildShortcutIntent(activity, shortcutIntent, shortcutName, new Intent(), bitmap);
        }
        // -1 is Activity.RESULT_OK; the launcher reads the new shortcut from this result intent.
        activity.setResult(-1, result);
        activity.finish();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (kind == 1) {
            activity.updateLoadingDialog(null, false);
        }
        // 0 is Activity.RESULT_CANCELED, so a failed icon load closes the request with no shortcut
        // and no result data.
        activity.setResult(0);
        activity.finish();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
