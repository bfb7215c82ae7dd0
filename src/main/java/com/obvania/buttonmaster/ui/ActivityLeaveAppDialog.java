/*
 * Shows a cancelable dialog asking whether to leave the app, built from the bound layout's scroll
 * view, with a LeaveAppDialogListener for cancel, "no" and "yes". getBannerAdConfig returns an
 * empty ad list only when the "LeaveLunaTime" timestamp is older than a remote interval;
 * onLeaveAppReady resets that timestamp and hides the bound image.
 */
package com.obvania.buttonmaster.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.AdController;
import unnamed.AdHelper;
import unnamed.AlertDialogBuilder;
import unnamed.AppPreferences2;
import unnamed.BindingHolder;
import unnamed.LeaveAppDialogListener;
import unnamed.ServiceHolder;
import unnamed.StringResourceIds;

/**
 * Activity to display the "Leave App" dialog.
 */
public class ActivityLeaveAppDialog extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is set here; getPromoContainer and onLeaveAppReady check for null, since
        // they may run before this point.
        binding = BindingHolder.inflate(getLayoutInflater());
        ((TextView) binding.messageView).setText(StringResourceIds.lec_leave_app_message);

        AlertDialogBuilder dialog = new AlertDialogBuilder();

        dialog.contentView = (ScrollView) binding.scrollView;
        dialog.setTitle(StringResourceIds.lec_leave_app_title);
        dialog.setCancelable(true);
        // Cancel, "no" and "yes" each get their own LeaveAppDialogListener instance on this
        // activity.
        dialog.cancelListener = new LeaveAppDialogListener(this);
        dialog.setNegativeButton(android.R.string.no, new LeaveAppDialogListener(this));
        dialog.setPositiveButton(android.R.string.yes, new LeaveAppDialogListener(this), true);
        dialog.show(this.getSupportFragmentManager(), "leave app dlg");
    }

    @Override
    public final ViewGroup getPromoContainer() {
        return binding == null ? null : (RelativeLayout) binding.promoContainer;
    }

    @Override
    public final AdController getBannerAdConfig() {
        // An interval of 0 or less turns the banner off. With an interval of 3600000 and a stored
        // time of 0, the elapsed time exceeds it, so the empty ad list is returned; equal elapsed
        // time returns null.
        long interval = ServiceHolder.getInstance().getConfigLong(0L, "v1_la");
        if (interval > 0) {
            long lastCheckAt = AppPreferences2.instance.store.prefs.getLong("LeaveLunaTime", 0L);
            long now = System.currentTimeMillis();
            if ((now - lastCheckAt) > interval) {
                return AdHelper.createEmptyAdList(this);
            }
        }

        return null;
    }

    @Override
    public final void onLeaveAppReady() {
        // Stamps the current time, so getBannerAdConfig returns null until the interval has passed
        // again.
        AppPreferences2.instance.store.putLong(System.currentTimeMillis(), "LeaveLunaTime");
        if (binding != null) {
            ((AppCompatImageView) binding.imageView).setVisibility(View.INVISIBLE);
        }
    }

    public BindingHolder binding;
}
