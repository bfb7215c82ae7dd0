/*
 * bind finds the image, the text and the inner layout by id, in a fixed order, and casts them only
 * after all three are found. The card passed in becomes the root.
 */
package com.obvania.buttonmaster.free.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import unnamed.ResourceIds;

/** View binding of layout toast_message (the toast card that act_custom_toast includes as toast_layout). */
public final class ToastMessageBinding {
    private final MaterialCardView rootView;
    public final ImageView image;
    public final TextView text;
    public final LinearLayout toastLayoutRoot;

    private ToastMessageBinding(MaterialCardView rootView, ImageView image, TextView text, LinearLayout toastLayoutRoot) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
        this.toastLayoutRoot = toastLayoutRoot;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ToastMessageBinding bind(View view) {
        // The order of these ids sets the indices used below: 0 is image, 1 is text and 2 is
        // toast_layout_root.
        int[] ids = {ResourceIds.image, ResourceIds.text, ResourceIds.toast_layout_root};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = view.findViewById(ids[i]);
            // The first missing id stops the loop, so when image and text are both absent the
            // message names image.
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The casts expect a MaterialCardView root with ImageView, TextView and LinearLayout
        // children. Any other type throws ClassCastException.
        return new ToastMessageBinding((MaterialCardView) view, (ImageView) found[0], (TextView) found[1], (LinearLayout) found[2]);
    }
}
