/*
 * Bridges a Glide image load to the shortcut-pinning service. The target asks for a square image
 * of the given size and turns the delivered drawable into a bitmap. It then packs label, icon and
 * item into an intent that starts ServiceBackground as a foreground service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.service.ServiceBackground;
import com.obvania.buttonmaster.ui.FragmentBasicSettings;

/**
 * Receives the icon of a home-screen item loaded at the launcher icon size (DispatchTask kind 9)
 * and asks ServiceBackground to pin the shortcut with it (CREATE_HOME_BUTTON_O).
 */
public final class ShortcutIconTarget extends CustomTarget<Drawable> {
    public final ButtonItem item;
    public final FragmentBasicSettings fragment;
    public final String label;

    public ShortcutIconTarget(int size, ButtonItem item, FragmentBasicSettings fragment, String label) {
        // Width and height are both size, so the icon is requested square.
        super(size, size);
        this.item = item;
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Context context = fragment.getContext();
        Bitmap bitmap = AppHelper.drawableToBitmap(resource);
        // If the fragment has lost its context or the drawable could not become a bitmap, no
        // shortcut is requested.
        if (context == null || bitmap == null) {
            return;
        }
        Intent intent = new Intent(context, ServiceBackground.class);
        intent.setAction("com.obvania.buttonmaster.free.ServiceBackground.action.CREATE_HOME_BUTTON_O");
        intent.putExtra("shortcutName", label);
        intent.putExtra("shortcutIcon", Icon.createWithBitmap(bitmap));
        intent.putExtra("buttonItem", item);
        // On Android 8.0+ a service started this way must call startForeground soon after; on
        // older versions ContextCompat starts it as a plain service.
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
