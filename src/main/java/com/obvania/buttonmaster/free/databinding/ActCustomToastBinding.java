/*
 * inflate creates the view tree and hands it to bind. bind looks up both required children by id,
 * throws before building anything if one is missing, and binds the included card through
 * ToastMessageBinding.
 */
package com.obvania.buttonmaster.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LayoutRes;
import unnamed.ResourceIds;

/** View binding of layout act_custom_toast (ActivityCustomToast): the countdown text and the included toast card. */
public final class ActCustomToastBinding {
    private final RelativeLayout rootView;
    public final TextView countDownText;
    public final ToastMessageBinding toastLayout;

    private ActCustomToastBinding(RelativeLayout rootView, TextView countDownText, ToastMessageBinding toastLayout) {
        this.rootView = rootView;
        this.countDownText = countDownText;
        this.toastLayout = toastLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActCustomToastBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller must attach the returned root
        // itself.
        return bind(inflater.inflate(LayoutRes.act_custom_toast, null, false));
    }

    public static ActCustomToastBinding bind(View view) {
        TextView countDownText = view.findViewById(ResourceIds.count_down_text);
        View toastLayout = view.findViewById(ResourceIds.toast_layout);
        if (countDownText == null || toastLayout == null) {
            // When both views are missing, the message names count_down_text because it is checked
            // first.
            int id = countDownText == null ? ResourceIds.count_down_text : ResourceIds.toast_layout;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root is cast to RelativeLayout, so a root of any other type throws
        // ClassCastException here.
        return new ActCustomToastBinding((RelativeLayout) view, countDownText, ToastMessageBinding.bind(toastLayout));
    }
}
